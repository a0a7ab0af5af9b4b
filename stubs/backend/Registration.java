// Part of the stand-in for the app's REST backend (the real server can't be had here).
// New users: OTPs to the mobile and/or email (kept in login.otps), their check, the pin codes served,
// the society's blocks with floors and units, and the members registered.
package backend;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class Registration {
    private final Backend backend;
    private final SecureRandom random = new SecureRandom();
    // Where the OTP goes: "1" the mobile, "2" the email, other values both.
    public volatile String otpMode = "1";
    public final Set<String> pincodes = Set.of("380015", "560001");
    public final List<Request> members = new CopyOnWriteArrayList<>();

    Registration(Backend backend) {
        this.backend = backend;
    }

    void register() {
        backend.on("sendRegistrationOtp", r -> {
            if (!otpMode.equals("2")) backend.login.otps.put(r.fields.get("user_mobile"), String.format("%06d", random.nextInt(1_000_000)));
            if (!otpMode.equals("1")) backend.login.otps.put(r.fields.get("user_email"), String.format("%06d", random.nextInt(1_000_000)));
            Map<String, Object> m = Backend.reply("200", "OTP sent");
            m.put("is_firebase", false);
            return m;
        });
        backend.on("verifyRegistrationOtp", r -> {
            String to = r.fields.get(r.fields.get("otp_type").equals("2") ? "user_email" : "user_mobile");
            return backend.login.otps.remove(to, r.fields.get("otp")) ? Backend.reply("200", "OTP verified") : Backend.reply("201", "Invalid OTP");
        });
        backend.on("checkPincode", r -> pincodes.contains(r.fields.get("pincode"))
                ? Backend.reply("200", "Pin code served") : Backend.reply("201", "This pin code is not served yet"));
        backend.on("getBlocks", r -> {
            Map<String, Object> m = Backend.reply("200", "Blocks");
            m.put("otp_at_registration_time", otpMode);
            m.put("blocks", List.of(item("1", "A", item("11", "Floor 1", item("101", "A-101"), item("102", "A-102"))),
                    item("2", "B", item("21", "Floor 1", item("201", "B-101")))));
            return m;
        });
        backend.on("addPrimaryUser", r -> {
            members.add(r);
            return Backend.reply("200", "Registration sent to the society for approval");
        });
    }

    private static Map<String, Object> item(String id, String name, Object... items) {
        return new HashMap<>(Map.of("id", id, "name", name, "items", List.of(items)));
    }
}

// Part of the stand-in for the app's REST backend (the real server can't be had here).
// Login calls: user_login issues an OTP to a mobile number (by SMS, call or email), user_verify checks it
// and answers the user's login data.
package backend;

import java.security.SecureRandom;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class Login {
    private final Backend backend;
    private final SecureRandom random = new SecureRandom();

    // mobile -> the last OTP issued to it: what the SMS, call or email carries to the person.
    public final Map<String, String> otps = new ConcurrentHashMap<>();
    // Each OTP request as "mobile:otp_type" ("0" SMS, "1" call, "2" email), in order.
    public final List<String> requests = new CopyOnWriteArrayList<>();
    // Registered users: mobile -> user_id.
    public final Map<String, String> users = new ConcurrentHashMap<>(Map.of("9876543210", "101"));
    // user_id -> the push token its app sent with the OTP it verified.
    public final Map<String, String> tokens = new ConcurrentHashMap<>();

    Login(Backend backend) {
        this.backend = backend;
    }

    void register() {
        backend.on("user_login", this::sendOtp);
        backend.on("user_verify", this::verify);
    }

    private Object sendOtp(Request r) {
        String mobile = r.fields.getOrDefault("user_mobile", "");
        otps.put(mobile, String.format("%06d", random.nextInt(1_000_000)));
        requests.add(mobile + ":" + r.fields.get("otp_type"));
        Map<String, Object> m = Backend.reply("200", "OTP sent to " + r.fields.get("country_code") + " " + mobile);
        m.put("otp_on_text", "0");
        m.put("otp_on_call", "0");
        m.put("otp_on_email", "0");
        return m;
    }

    private Object verify(Request r) {
        String mobile = r.fields.getOrDefault("user_mobile", "");
        if (!r.fields.getOrDefault("otp", "").equals(otps.get(mobile))) return Backend.reply("201", "Invalid OTP");
        otps.remove(mobile);
        String userId = users.get(mobile);
        if (userId == null) return Backend.reply("200", "New user, please register");
        tokens.put(userId, r.fields.getOrDefault("token", ""));
        Map<String, Object> m = Backend.reply("200", "Login successful");
        m.put("user_id", userId);
        m.put("society_id", "7");
        m.put("society_name", "Green Park Residency");
        m.put("unit_id", "12");
        m.put("block_id", "3");
        m.put("floor_id", "5");
        m.put("base_url", backend.baseUrl());
        m.put("api_key", "key-" + userId);
        m.put("language_id", "1");
        m.put("language_json", backend.labels);
        m.put("user_full_name", "Ravi Kumar");
        m.put("user_type", "0");
        m.put("user_profile_pic", "");
        m.put("block_name", "A");
        m.put("team_registration_on_off", true);
        m.put("is_firebase", false);
        m.put("currency", "INR");
        return m;
    }
}

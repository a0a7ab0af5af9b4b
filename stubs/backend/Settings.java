// Part of the stand-in for the app's REST backend (the real server can't be had here).
// Member settings: getMemberSetting (the member's switches, and the owner's tenant from
// Backend.tenants or the tenant's owner), setMemberSetting (one switch), deleteTenant and
// user_deactive_request (recorded). A member is made on its first call, typed by the user_type sent.
package backend;

import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class Settings {

    public static class Member {
        public final String userId, unitId, userType;
        public String memberStatus = "0", fullName = "", mobile = "", countryCode = "+91";
        public final Map<String, String> values = new ConcurrentHashMap<>(Map.of(
                "child_gate_approval", "1", "unit_close_for_gatekeeper", "0", "tenant_view", "0", "bob_view", "1",
                "public_mobile", "1", "mobile_for_gatekeeper", "0", "visitor_approved", "1", "group_visitor_approval", "1"));

        public Member(String userId, String unitId, String userType) {
            this.userId = userId;
            this.unitId = unitId;
            this.userType = userType;
        }
    }

    public final Map<String, Member> members = new ConcurrentHashMap<>();
    public final List<Map<String, String>> deactivateRequests = new CopyOnWriteArrayList<>();
    private final Backend backend;

    Settings(Backend backend) {
        this.backend = backend;
    }

    void register() {
        backend.on("getMemberSetting", this::memberSetting);
        backend.on("setMemberSetting", r -> {
            member(r).values.put(r.fields.get("setting_key"), r.fields.get("setting_value"));
            return Backend.reply("200", "Setting saved");
        });
        backend.on("deleteTenant", r -> {
            backend.tenants.removeIf(t -> sameUnit(t, r) && Objects.equals(t.user_mobile, r.fields.get("tenant_id")));
            return Backend.reply("200", "Tenant removed");
        });
        backend.on("user_deactive_request", r -> {
            deactivateRequests.add(new LinkedHashMap<>(r.fields));
            return Backend.reply("200", "Your deactivation request has been sent");
        });
    }

    public Member member(Request r) {
        return members.computeIfAbsent(r.fields.get("user_id"), id -> new Member(id, r.fields.get("unit_id"),
                r.fields.getOrDefault("user_type", "").isEmpty() ? "0" : r.fields.get("user_type")));
    }

    private Object memberSetting(Request r) {
        Member m = member(r);
        Map<String, Object> reply = Backend.reply("200", "Member settings");
        reply.putAll(m.values);
        reply.put("user_type", m.userType);
        reply.put("member_status", m.memberStatus);
        reply.put("label_member_type", m.userType.equals("0") ? "Owner" : "Tenant");
        reply.put("label_setting_apartment", "Apartment");
        reply.put("label_setting_resident", "Resident");
        String[] common = {"", "", "", "", ""};
        if (m.userType.equals("0")) {
            for (Tenant t : backend.tenants) {
                if (sameUnit(t, r)) common = new String[]{t.user_mobile, t.user_first_name + " " + t.user_last_name, t.user_mobile, t.country_code, photo(t)};
            }
        } else {
            for (Member o : members.values()) {
                if (o.userType.equals("0") && Objects.equals(o.unitId, m.unitId)) common = new String[]{o.userId, o.fullName, o.mobile, o.countryCode, ""};
            }
        }
        reply.put("common_user_id", common[0]);
        reply.put("common_full_name", common[1]);
        reply.put("common_mobile", common[2]);
        reply.put("common_country_code", common[3]);
        reply.put("common_user_profile", common[4]);
        return reply;
    }

    private static boolean sameUnit(Tenant t, Request r) {
        return Objects.equals(t.society_id, r.fields.get("society_id")) && Objects.equals(t.unit_id, r.fields.get("unit_id"));
    }

    // The tenant's photo (Base64 JPEG as the add-tenant form sends it), kept and served as a file.
    private String photo(Tenant t) {
        if (t.profile_img == null || t.profile_img.isEmpty()) return "";
        return backend.store(new Upload("profile_img", "tenant.jpg", Base64.getMimeDecoder().decode(t.profile_img)));
    }
}

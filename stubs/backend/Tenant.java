// Part of the stand-in for the app's REST backend (the real server can't be had here).
// A tenant added through addTenantNew, kept in memory (fields named as the form fields).
package backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Tenant {
    public String society_id, user_first_name, user_last_name, user_mobile, user_email;
    public String api_key, api_secret, api_type, api_token, user_id;
    public String unit_id, block_id, floor_id, token, gender, country_code;
    public String agreement_start_date, agreement_end_date, last_address, language_id, profile_img;
    public final List<Upload> tenantDocs = new ArrayList<>();
    public final List<Upload> policeDocs = new ArrayList<>();

    public Tenant(Map<String, String> f) {
        society_id = f.get("society_id");
        user_first_name = f.get("user_first_name");
        user_last_name = f.get("user_last_name");
        user_mobile = f.get("user_mobile");
        user_email = f.get("user_email");
        api_key = f.get("api_key");
        api_secret = f.get("api_secret");
        api_type = f.get("api_type");
        api_token = f.get("api_token");
        user_id = f.get("user_id");
        unit_id = f.get("unit_id");
        block_id = f.get("block_id");
        floor_id = f.get("floor_id");
        token = f.get("token");
        gender = f.get("gender");
        country_code = f.get("country_code");
        agreement_start_date = f.get("agreement_start_date");
        agreement_end_date = f.get("agreement_end_date");
        last_address = f.get("last_address");
        language_id = f.get("language_id");
        profile_img = f.get("profile_img");
    }
}

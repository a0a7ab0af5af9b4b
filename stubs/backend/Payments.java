// Part of the stand-in for the app's REST backend (the real server can't be had here).
// Payment calls: the user's dues, the gateways offered, and the name and company/GST details kept
// for the receipts. No gateway reports a payment to this stand-in, so a due stays unpaid.
package backend;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class Payments {
    public final List<Map<String, Object>> dues = new CopyOnWriteArrayList<>();
    public final List<Map<String, Object>> gateways = new CopyOnWriteArrayList<>();
    public volatile String name = "";
    public volatile String companyName = "";
    public volatile String gstNo = "";
    private final Backend backend;

    Payments(Backend backend) {
        this.backend = backend;
        dues.add(Map.of("due_id", "1", "due_name", "Maintenance April 2025", "due_amount", "1500.00", "due_status", "Unpaid"));
        dues.add(Map.of("due_id", "2", "due_name", "Water charges April 2025", "due_amount", "300.00", "due_status", "Unpaid"));
        gateways.add(Map.of("payment_gateway_id", "1", "payment_gateway_name", "PayUMoney"));
        gateways.add(Map.of("payment_gateway_id", "2", "payment_gateway_name", "Paytm"));
    }

    void register() {
        backend.on("getDues", r -> with("dues", dues));
        backend.on("getPaymentGateways", r -> with("gateway", gateways));
        backend.on("getBillingName", r -> with("name", name));
        backend.on("getCompanyDetails", r -> details());
        backend.on("saveBillingName", r -> {
            if (blank(r, "name")) return Backend.reply("201", "Name is required");
            name = r.fields.get("name");
            return Backend.reply("200", "Name saved");
        });
        backend.on("saveCompanyDetails", r -> {
            if (blank(r, "name")) return Backend.reply("201", "Name is required");
            name = r.fields.get("name");
            companyName = r.fields.getOrDefault("company_name", "");
            gstNo = r.fields.getOrDefault("gst_no", "");
            return Backend.reply("200", "Details saved");
        });
    }

    private Map<String, Object> details() {
        Map<String, Object> m = with("name", name);
        m.put("company_name", companyName);
        m.put("gst_no", gstNo);
        return m;
    }

    private static Map<String, Object> with(String key, Object value) {
        Map<String, Object> m = Backend.reply("200", "OK");
        m.put(key, value);
        return m;
    }

    private static boolean blank(Request r, String field) {
        String v = r.fields.get(field);
        return v == null || v.trim().isEmpty();
    }
}

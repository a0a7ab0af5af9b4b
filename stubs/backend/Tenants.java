// Part of the stand-in for the app's REST backend (the real server can't be had here).
// Tenant calls: addTenantNew stores the tenant and its documents in memory.
package backend;

class Tenants {
    private final Backend backend;

    Tenants(Backend backend) {
        this.backend = backend;
    }

    void register() {
        backend.on("addTenantNew", this::addTenant);
    }

    private Object addTenant(Request r) {
        if (blank(r, "user_first_name")) return Backend.reply("201", "First name is required");
        if (blank(r, "user_last_name")) return Backend.reply("201", "Last name is required");
        if (blank(r, "user_mobile")) return Backend.reply("201", "Mobile number is required");
        Tenant t = new Tenant(r.fields);
        for (Upload u : r.files) {
            if (u.partName.startsWith("tenant_doc")) {
                backend.store(u);
                t.tenantDocs.add(u);
            } else if (u.partName.startsWith("prv_doc")) {
                backend.store(u);
                t.policeDocs.add(u);
            }
        }
        backend.tenants.add(t);
        return Backend.reply("200", "Tenant added successfully");
    }

    private static boolean blank(Request r, String field) {
        String v = r.fields.get(field);
        return v == null || v.trim().isEmpty();
    }
}

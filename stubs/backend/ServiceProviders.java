// Part of the stand-in for the app's REST backend (the real server can't be had here).
// Service provider calls: the categories (with sub-categories) and the advert slider, the providers of a
// category or sub-category, and a search of the providers by name, all kept in memory.
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class ServiceProviders {
    private final Backend backend;
    public final List<Map<String, Object>> categories = new CopyOnWriteArrayList<>();
    public final List<Map<String, Object>> providers = new CopyOnWriteArrayList<>();

    ServiceProviders(Backend backend) {
        this.backend = backend;
        categories.add(category("1", "Electrician"));
        categories.add(category("2", "Home Tutor", sub("21", "Maths"), sub("22", "Music")));
        categories.add(category("3", "Plumber"));
        providers.add(provider("1", "0", "Sunil Electricals", "9811100031"));
        providers.add(provider("1", "0", "Bright Wiring", "9811100033"));
        providers.add(provider("2", "21", "Anita Maths Classes", "9811100041"));
        providers.add(provider("2", "22", "Raag Music School", "9811100042"));
        providers.add(provider("3", "0", "Flow Plumbing", "9811100051"));
    }

    void register() {
        backend.on("getLocalServiceProviders", r -> {
            Map<String, Object> m = Backend.reply("200", "Service providers");
            m.put("local_service_provider", categories);
            m.put("slider", backend.dashboard.slider);
            return m;
        });
        backend.on("getServiceProviderList", r -> {
            String subId = r.fields.get("local_service_provider_sub_id");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> p : providers) {
                if (p.get("local_service_provider_id").equals(r.fields.get("local_service_provider_id"))
                        && ("0".equals(subId) || p.get("local_service_provider_sub_id").equals(subId))) list.add(p);
            }
            Map<String, Object> m = Backend.reply("200", "Service providers");
            m.put("local_service_provider", list);
            return m;
        });
        backend.on("searchServiceProvider", r -> {
            String search = r.fields.getOrDefault("search", "").toLowerCase();
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> c : categories) {
                List<Map<String, Object>> matches = new ArrayList<>();
                for (Map<String, Object> p : providers) {
                    if (p.get("local_service_provider_id").equals(c.get("local_service_provider_id"))
                            && ((String) p.get("service_provider_name")).toLowerCase().contains(search)) matches.add(p);
                }
                if (matches.isEmpty()) continue;
                Map<String, Object> hit = new LinkedHashMap<>(c);
                hit.put("service_provider", matches);
                found.add(hit);
            }
            Map<String, Object> m = Backend.reply("200", "Search");
            m.put("local_service_provider", found);
            return m;
        });
    }

    @SafeVarargs
    private static Map<String, Object> category(String id, String name, Map<String, Object>... subs) {
        return Dashboard.map("local_service_provider_id", id, "service_provider_category_name", name, "sub_category", List.of(subs));
    }

    private static Map<String, Object> sub(String id, String name) {
        return Dashboard.map("local_service_provider_sub_id", id, "service_provider_sub_category_name", name);
    }

    private Map<String, Object> provider(String catId, String subId, String name, String phone) {
        String category = (String) categories.stream().filter(c -> c.get("local_service_provider_id").equals(catId)).findFirst().get().get("service_provider_category_name");
        return Dashboard.map("local_service_provider_id", catId, "local_service_provider_sub_id", subId, "service_provider_name", name,
                "service_provider_category_name", category, "service_provider_phone", phone);
    }
}

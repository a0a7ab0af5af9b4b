// Part of the stand-in for the app's REST backend (the real server can't be had here).
// Dashboard calls: the home menu with the app-lock PIN, the slider with the members and the user's own
// profile, and the local vendors, all kept in memory. Pictures are small PNGs served at /files/.
package backend;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;

public class Dashboard {
    private final Backend backend;
    public String lockPin = "2580";
    public String userFullName = "Ravi Kumar";
    public String unitName = "A-101";
    public String userProfilePic;
    public final List<Map<String, Object>> menu = new CopyOnWriteArrayList<>();
    public final List<Map<String, Object>> slider = new CopyOnWriteArrayList<>();
    public final List<Map<String, Object>> members = new CopyOnWriteArrayList<>();
    public final List<Map<String, Object>> vendors = new CopyOnWriteArrayList<>();

    Dashboard(Backend backend) {
        this.backend = backend;
        userProfilePic = picture("user.png", 0x3949AB);
        // Entries a later screen adds: menu.add(entry("<id>", "<click key>", "<title>", false, null));
        menu.add(entry("1", "add_tenant", "Add Tenant", false, null));
        menu.add(entry("2", "", "Tenants", false, List.of(entry("21", "add_tenant", "New Tenant", false, null))));
        menu.add(entry("3", "add_tenant", "Rent Agreement", true, null));
        menu.add(entry("4", "chat", "Chat", false, null));
        menu.add(entry("6", "payment", "Payments", false, null));
        menu.add(entry("8", "settings", "Settings", false, null));
        menu.add(entry("81", "service_provider", "Service Providers", false, null));
        menu.add(entry("17", "fire_chat", "Firebase Chat", false, null));
        menu.add(entry("9", "quiz", "Quiz", false, null));
        slider.add(map("slider_id", "1", "slider_title", "Water tank cleaning on Sunday", "slider_image_name", picture("slider1.png", 0x1E88E5)));
        slider.add(map("slider_id", "2", "slider_title", "Annual meeting at the club house", "slider_image_name", picture("slider2.png", 0x43A047)));
        members.add(map("user_id", "11", "user_full_name", "Meera Shah", "unit_name", "A-102", "user_mobile", "9800000011", "user_profile_pic", picture("member11.png", 0xF4511E)));
        members.add(map("user_id", "12", "user_full_name", "John Dsouza", "unit_name", "B-201", "user_mobile", "9800000012", "user_profile_pic", picture("member12.png", 0x8E24AA)));
        vendors.add(map("service_provider_users_id", "31", "service_provider_name", "Sunil Electricals", "service_provider_category_name", "Electrician",
                "service_provider_phone", "9811100031", "service_provider_user_image", picture("vendor31.png", 0xFDD835)));
        vendors.add(map("service_provider_users_id", "32", "service_provider_name", "Fresh Dairy", "service_provider_category_name", "Milkman",
                "service_provider_phone", "9811100032", "service_provider_user_image", picture("vendor32.png", 0x00ACC1)));
    }

    void register() {
        backend.on("getAppMenu", r -> {
            Map<String, Object> m = Backend.reply("200", "Menu");
            m.put("appmenu", menu);
            m.put("lock_pin", lockPin);
            return m;
        });
        backend.on("getSliderData", r -> {
            Map<String, Object> m = Backend.reply("200", "Slider");
            m.put("slider", slider);
            m.put("member", members);
            m.put("user_full_name", userFullName);
            m.put("unit_name", unitName);
            m.put("user_profile_pic", userProfilePic);
            return m;
        });
        backend.on("getHomeVendors", r -> {
            Map<String, Object> m = Backend.reply("200", "Vendors");
            m.put("local_service_provider", vendors);
            return m;
        });
    }

    public static Map<String, Object> entry(String id, String click, String title, boolean locked, List<Map<String, Object>> subMenu) {
        Map<String, Object> m = map("appmenu_id", id, "menu_click", click, "menu_title", title, "is_locked", locked);
        if (subMenu != null) m.put("sub_menu", subMenu);
        return m;
    }

    static Map<String, Object> map(Object... pairs) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) m.put((String) pairs[i], pairs[i + 1]);
        return m;
    }

    private String picture(String name, int rgb) {
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        Graphics g = image.getGraphics();
        g.setColor(new Color(rgb));
        g.fillRect(0, 0, 64, 48);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return backend.store(new Upload("picture", name, out.toByteArray()));
    }
}

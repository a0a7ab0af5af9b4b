// Part of the stand-in for the app's REST backend (the real server can't be had here), and for the push
// service: stores Firebase chat uploads, records chat notifications and the pushes posted to /fcm/send.
package backend;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class FireChat {

    public final List<String> pushes = new CopyOnWriteArrayList<>();
    public final List<Map<String, String>> notifications = new CopyOnWriteArrayList<>();

    FireChat(Backend backend) {
        backend.on("uploadFireChatFile", r -> {
            List<String> urls = new ArrayList<>();
            for (Upload u : r.files) urls.add(backend.store(u));
            Map<String, Object> reply = Backend.reply(urls.isEmpty() ? "201" : "200", "Uploaded");
            reply.put("image_array", urls);
            return reply;
        });
        backend.on("fireChatNotification", r -> {
            notifications.add(r.fields);
            return Backend.reply("200", "Notified");
        });
    }

    void push(HttpExchange ex) throws IOException {
        try (ex) {
            pushes.add(new String(ex.getRequestBody().readAllBytes()));
            byte[] body = ("{\"message_id\":" + pushes.size() + "}").getBytes();
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
        }
    }
}

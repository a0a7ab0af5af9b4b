// Part of the stand-in for the app's REST backend (the real server can't be had here).
// One-to-one chat: the society's members, threads both sides see, replies, uploaded files (served
// back through Backend.store), deletes, blocks and reports; plus the common server's emoji list.
// Group chat: the society group (listed with the members as user type "group"), its thread, sends,
// uploads and deletes. A one-to-one message and a read receipt are pushed to the member's app.
package backend;

import com.google.firebase.messaging.FirebaseMessaging;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public class Chat {

    public static class Message {
        public final int id;
        public final String by, to, type, data, date;
        public String img = "", latLong = "", replyId = "0", fileName = "", fileSize = "0", status = "0";

        Message(int id, String by, String to, String type, String data) {
            this.id = id;
            this.by = by;
            this.to = to;
            this.type = type;
            this.data = data;
            this.date = LocalDateTime.now().format(DateTimeFormatter.ofPattern("dd MMM yyyy, hh:mm a"));
        }
    }

    public final List<Map<String, String>> members = new CopyOnWriteArrayList<>();
    public final List<Message> messages = new CopyOnWriteArrayList<>();
    public final List<Message> groupMessages = new CopyOnWriteArrayList<>();
    // "blocker>blocked"; a block stops sends both ways.
    public final Set<String> blocks = ConcurrentHashMap.newKeySet();
    public final List<Map<String, String>> reports = new CopyOnWriteArrayList<>();
    private final AtomicInteger ids = new AtomicInteger(100);
    private final Backend backend;

    Chat(Backend backend) {
        this.backend = backend;
        member("11", "Asha Rao", "AR", "A-101", "9876500011");
        member("12", "Ravi Kumar", "RK", "B-202", "9876500012");
        member("13", "Meera Nair", "MN", "C-303", "9876500013");
        backend.on("getMembers", this::getMembers);
        backend.on("getPrvChatNew", this::thread);
        backend.on("addChatNew", r -> send(r, r.fields.get("msg_data"), null));
        backend.on("addChatWithDoc", r -> sendFiles(messages, r));
        backend.on("readMyMessage", this::read);
        backend.on("deleteChatMulti", r -> delete(messages, r));
        backend.on("chatBlock", r -> block(r, true));
        backend.on("chatUnBlock", r -> block(r, false));
        backend.on("addReport", this::report);
        backend.on("getEmoji", this::emoji);
        member("g1", "Society Group", "SG", "All members", "").put("user_type", "group");
        String meeting = String.valueOf(add(groupMessages, "12", "g1", "0", "Meeting at 6 today").id);
        add(groupMessages, "13", "g1", "0", "I will be there").replyId = meeting;
        backend.on("getGroupChat", this::groupThread);
        backend.on("addGroupChat", r -> add(groupMessages, r, r.fields.get("msg_data"), null));
        backend.on("addGroupChatWithDoc", r -> sendFiles(groupMessages, r));
        backend.on("getdelChat", r -> Backend.reply(groupMessages.removeIf(m -> String.valueOf(m.id).equals(r.fields.get("chat_id")))
                ? "200" : "201", "Message deleted"));
        backend.on("deleteGroupChatMulti", r -> delete(groupMessages, r));
    }

    private Map<String, String> member(String id, String name, String shortName, String block, String mobile) {
        Map<String, String> m = new LinkedHashMap<>();
        m.put("user_id", id);
        m.put("user_full_name", name);
        m.put("short_name", shortName);
        m.put("user_type", "0");
        m.put("user_profile_pic", "user.png");
        m.put("user_mobile", mobile);
        m.put("public_mobile", "0");
        m.put("block_name", block);
        members.add(m);
        return m;
    }

    private Object getMembers(Request r) {
        List<Map<String, String>> list = new ArrayList<>();
        for (Map<String, String> m : members) if (!m.get("user_id").equals(r.fields.get("user_id"))) list.add(m);
        Map<String, Object> reply = Backend.reply("200", "Members");
        reply.put("member", list);
        return reply;
    }

    private Object thread(Request r) {
        String me = r.fields.get("user_id"), peer = r.fields.get("chat_with_id");
        List<Map<String, Object>> chat = new ArrayList<>();
        for (Message m : messages) {
            if ((m.by.equals(me) && m.to.equals(peer)) || (m.by.equals(peer) && m.to.equals(me))) chat.add(row(m, me));
        }
        Map<String, Object> reply = Backend.reply("200", "Chat");
        reply.put("chat", chat);
        return reply;
    }

    private Object groupThread(Request r) {
        List<Map<String, Object>> chat = new ArrayList<>();
        for (Message m : groupMessages) {
            if (m.to.equals(r.fields.get("group_id"))) {
                Map<String, Object> row = row(m, r.fields.get("user_id"));
                for (Map<String, String> member : members) if (member.get("user_id").equals(m.by)) row.put("msg_for", member.get("user_full_name"));
                chat.add(row);
            }
        }
        // Newest first, as the app expects of a group thread.
        java.util.Collections.reverse(chat);
        Map<String, Object> reply = Backend.reply("200", "Chat");
        reply.put("chat", chat);
        return reply;
    }

    private Map<String, Object> row(Message m, String viewer) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("chat_id", String.valueOf(m.id));
        row.put("msg_type", m.type);
        row.put("my_msg", m.by.equals(viewer) ? "1" : "0");
        row.put("msg_by", m.by);
        row.put("msg_date", m.date);
        row.put("msg_status", m.status);
        row.put("msg_data", m.data);
        row.put("msg_img", m.img);
        row.put("location_lat_long", m.latLong);
        row.put("file_original_name", m.fileName);
        row.put("file_size", m.fileSize);
        row.put("chat_id_reply", m.replyId);
        Message quoted = find(m.replyId);
        if (quoted != null) {
            row.put("reply_msg_type", quoted.type.equals("1") ? "1" : "0");
            row.put("reply_msg", quoted.fileName.isEmpty() ? quoted.data : quoted.fileName);
            row.put("reply_msg_img", quoted.img);
        }
        return row;
    }

    private Message find(String id) {
        for (Message m : messages) if (String.valueOf(m.id).equals(id)) return m;
        for (Message m : groupMessages) if (String.valueOf(m.id).equals(id)) return m;
        return null;
    }

    private boolean blocked(String a, String b) {
        return blocks.contains(a + ">" + b) || blocks.contains(b + ">" + a);
    }

    private Object send(Request r, String data, Upload file) {
        String by = r.fields.get("msg_by"), to = r.fields.get("msg_for");
        if (blocked(by, to)) return Backend.reply("201", "This chat is blocked");
        Object answer = add(messages, r, data, file);
        push(to, "chat");
        return answer;
    }

    // The push to the member's app (the token it logged in with): "chat" for a new message, "chat_read"
    // for a read receipt.
    private void push(String userId, String type) {
        String token = backend.login.tokens.get(userId);
        if (token != null) FirebaseMessaging.getInstance().send(token, Map.of("type", type));
    }

    private Message add(List<Message> into, String by, String to, String type, String data) {
        Message m = new Message(ids.incrementAndGet(), by, to, type, data == null ? "" : data);
        into.add(m);
        return m;
    }

    private Object add(List<Message> into, Request r, String data, Upload file) {
        Message m = add(into, r.fields.get("msg_by"), r.fields.get("msg_for"), r.fields.getOrDefault("msg_type", "0"), data);
        m.replyId = r.fields.getOrDefault("chat_id_reply", "0").isEmpty() ? "0" : r.fields.getOrDefault("chat_id_reply", "0");
        m.latLong = r.fields.getOrDefault("location_lat_long", "");
        if (file != null) {
            m.img = backend.store(file);
            m.fileName = file.fileName;
            m.fileSize = String.valueOf(file.bytes.length / 1024);
        }
        return Backend.reply("200", "Message sent");
    }

    // Each file part chat_doc[i] is one message, captioned by the text part msg_data[i].
    private Object sendFiles(List<Message> into, Request r) {
        if (r.files.isEmpty()) return Backend.reply("201", "No file");
        Object answer = null;
        for (Upload u : r.files) {
            String index = u.partName.replaceAll("\\D", "");
            String caption = r.fields.get("msg_data[" + index + "]");
            answer = into == messages ? send(r, caption, u) : add(into, r, caption, u);
        }
        return answer;
    }

    private Object read(Request r) {
        for (Message m : messages) if (m.by.equals(r.fields.get("msg_by"))) m.status = "1";
        push(r.fields.get("msg_by"), "chat_read");
        return Backend.reply("200", "Read");
    }

    private Object delete(List<Message> from, Request r) {
        List<String> ids = Arrays.asList(r.fields.getOrDefault("chat_ids", "").split(","));
        from.removeIf(m -> ids.contains(String.valueOf(m.id)) && m.by.equals(r.fields.get("user_id")));
        return Backend.reply("200", "Messages deleted");
    }

    private Object block(Request r, boolean block) {
        String key = r.fields.get("user_id") + ">" + r.fields.get("block_user_id");
        if (block) blocks.add(key);
        else blocks.remove(key);
        return Backend.reply("200", block ? "User blocked" : "User unblocked");
    }

    private Object report(Request r) {
        reports.add(new LinkedHashMap<>(r.fields));
        return Backend.reply("200", "Reported");
    }

    // Answered as plain JSON: the common server's replies are not encoded.
    private Object emoji(Request r) {
        Map<String, Object> reply = Backend.reply("200", "Emoji");
        reply.put("emoji_list", List.of(group("Smileys", "\uD83D\uDE00", "\uD83D\uDE02", "\uD83D\uDE0D", "\uD83D\uDE22"),
                group("Hands", "\uD83D\uDC4D", "\uD83D\uDC4F", "\uD83D\uDE4F")));
        // Emoji one by one with their group, as the group chat reads them.
        List<Map<String, String>> category = new ArrayList<>();
        for (String e : List.of("\uD83D\uDE00", "\uD83D\uDE02", "\uD83D\uDE0D")) category.add(Map.of("group", "Smileys", "emoji", e));
        reply.put("emoji_category", category);
        return reply;
    }

    private static Map<String, Object> group(String name, String... emoji) {
        Map<String, Object> g = new LinkedHashMap<>();
        g.put("group", name);
        g.put("emoji", List.of(emoji));
        return g;
    }
}

// Stand-in for the app's REST backend (the real server can't be had here).
// Keeps all state in memory; replies are JSON, gzipped and Base64-encoded as GzipUtils.decrypt expects,
// except the common config calls (common_controller.php), which are plain JSON.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.GZIPOutputStream;

public class Backend {

    public interface Handler {
        Object handle(Request r);
    }

    public final Map<String, String> labels = new LinkedHashMap<>(Labels.MAP);
    public final List<Tenant> tenants = new CopyOnWriteArrayList<>();
    public final Payments payments = new Payments(this);
    public final Chat chat;
    // Tags answered with status "201" so a test can see the app's failure path.
    public final Set<String> refuse = ConcurrentHashMap.newKeySet();
    // Tags answered with the bare JSON, a reply GzipUtils.decrypt can't read.
    public final Set<String> unreadable = ConcurrentHashMap.newKeySet();
    public final Settings settings = new Settings(this);
    public final Dashboard dashboard;
    public final Login login = new Login(this);
    public final ServiceProviders serviceProviders = new ServiceProviders(this);
    public final Registration registration = new Registration(this);
    public final FireChat fireChat;
    public final Quiz quiz = new Quiz(this);

    private final Map<String, Handler> handlers = new ConcurrentHashMap<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final AtomicInteger fileCount = new AtomicInteger();
    private final HttpServer server;

    private Backend(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        on("getLanguageValues", r -> {
            Map<String, Object> m = reply("200", "Language values");
            m.put("language_json", labels);
            return m;
        });
        new Tenants(this).register();
        settings.register();
        payments.register();
        chat = new Chat(this);
        dashboard = new Dashboard(this);
        dashboard.register();
        login.register();
        serviceProviders.register();
        registration.register();
        fireChat = new FireChat(this);
        server.createContext("/fcm/send", fireChat::push);
        quiz.register();
    }

    public static Backend start(int port) {
        try {
            Backend b = new Backend(port);
            b.server.start();
            return b;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
        quiz.stop();
    }

    public void on(String tag, Handler h) {
        handlers.put(tag, h);
    }

    public static Map<String, Object> reply(String status, String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", status);
        m.put("message", message);
        return m;
    }

    // Keeps the upload's bytes under a generated name, served at <baseUrl>files/<name>.
    public String store(Upload u) {
        String name = fileCount.incrementAndGet() + "_" + u.fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        files.put(name, u.bytes);
        u.url = baseUrl() + "files/" + name;
        return u.url;
    }

    private void serve(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            if (method.equals("GET") && path.startsWith("/files/")) {
                byte[] bytes = files.get(path.substring("/files/".length()));
                if (bytes == null) {
                    send(ex, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    String type = URLConnection.guessContentTypeFromName(path);
                    send(ex, 200, type == null ? "application/octet-stream" : type, bytes);
                }
                return;
            }
            if (!method.equals("POST")) {
                send(ex, 405, "text/plain", "Method not allowed".getBytes(StandardCharsets.UTF_8));
                return;
            }
            Object answer;
            String tag = "";
            try {
                Request request = parse(ex, path);
                tag = request.fields.getOrDefault("tag", "");
                answer = dispatch(request);
            } catch (RuntimeException e) {
                e.printStackTrace();
                answer = reply("201", "Server error: " + e);
            }
            String json = Json.write(answer);
            send(ex, 200, "text/plain", (path.endsWith("common_controller.php") || unreadable.contains(tag) ? json : encode(json)).getBytes(StandardCharsets.UTF_8));
        }
    }

    private Object dispatch(Request r) {
        String tag = r.fields.getOrDefault("tag", "");
        if (refuse.contains(tag)) return reply("201", "Server refused the request");
        Handler h = handlers.get(tag);
        return h == null ? reply("201", "Unknown tag") : h.handle(r);
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static Request parse(HttpExchange ex, String path) throws IOException {
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        Map<String, String> fields = new LinkedHashMap<>();
        List<Upload> uploads = new ArrayList<>();
        if (type != null && type.startsWith("multipart/form-data")) {
            Multipart.parse(body, Multipart.boundary(type), fields, uploads);
        } else {
            parseForm(new String(body, StandardCharsets.UTF_8), fields);
        }
        return new Request(path, fields, uploads);
    }

    private static void parseForm(String s, Map<String, String> fields) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            fields.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    public static String encode(String json) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (GZIPOutputStream gz = new GZIPOutputStream(bytes)) {
            gz.write(json.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return Base64.getEncoder().encodeToString(bytes.toByteArray());
    }

    public static void main(String[] args) {
        Backend b = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println(b.baseUrl());
        System.out.println(b.quiz.startSocket(8091));
    }
}

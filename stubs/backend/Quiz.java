// Part of the stand-in for the app's REST backend (the quiz game list and a game's winners), and the
// stand-in for the quiz game's socket.io server (netty-socketio); the real servers can't be had here.
// A game runs from the questions held here: a player who joins gets them one by one; each answer is
// scored and answered with the right option, the score and the poll of everyone's answers; "next"
// brings the next question or the end of the game with the score.
package backend;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class Quiz {
    private final Backend backend;
    private SocketIOServer server;
    // question, options A-D, the right option
    public final List<String[]> questions = List.of(
            new String[]{"Which planet is called the red planet?", "Venus", "Mars", "Jupiter", "Saturn", "B"},
            new String[]{"How many days has a leap year?", "365", "364", "366", "360", "C"});
    // how many players chose A-D, per question (the other players' answers to start with)
    public final int[][] poll = {{1, 5, 2, 2}, {2, 1, 6, 1}};
    // "<player>:<question no>:<answer>", an empty answer when the time ran out
    public final List<String> answers = new CopyOnWriteArrayList<>();
    public final Map<String, Integer> scores = new ConcurrentHashMap<>(Map.of("Meera Shah", 30, "John Dsouza", 5));

    Quiz(Backend backend) {
        this.backend = backend;
    }

    void register() {
        backend.on("getGameList", r -> {
            Map<String, Object> m = Backend.reply("200", "Games");
            m.put("game", List.of(Map.of("game_id", "1", "game_name", "Sunday Quiz", "game_date", "2025-04-20")));
            return m;
        });
        backend.on("getGameResult", r -> {
            Map<String, Object> m = Backend.reply("200", "Winners");
            List<Map<String, String>> winners = new ArrayList<>();
            scores.entrySet().stream().sorted(Map.Entry.comparingByValue(Comparator.reverseOrder()))
                    .forEach(e -> winners.add(Map.of("user_full_name", e.getKey(), "score", String.valueOf(e.getValue()))));
            m.put("winner_user", winners);
            return m;
        });
    }

    // Starts the game's socket server on 127.0.0.1 (port 0: a free one) and gives its URL.
    public String startSocket(int port) {
        if (port == 0) {
            try (ServerSocket free = new ServerSocket(0)) {
                port = free.getLocalPort();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        Configuration config = new Configuration();
        config.setHostname("127.0.0.1");
        config.setPort(port);
        server = new SocketIOServer(config);
        server.addEventListener("join", Object.class, (client, data, ack) -> {
            scores.put(name(client), 0);
            client.set("q", 0);
            sendQuestion(client);
        });
        server.addEventListener("answer", String.class, (client, answer, ack) -> {
            int q = client.get("q");
            String[] question = questions.get(q);
            answers.add(name(client) + ":" + (q + 1) + ":" + answer);
            boolean correct = answer.equals(question[5]);
            if (correct) scores.merge(name(client), 10, Integer::sum);
            if (answer.length() == 1) poll[q]["ABCD".indexOf(answer)]++;
            int total = 0;
            for (int n : poll[q]) total += n;
            Map<String, Integer> percent = new LinkedHashMap<>();
            for (int i = 0; i < 4; i++) percent.put("ABCD".substring(i, i + 1), poll[q][i] * 100 / total);
            client.sendEvent("result", Map.of("correct_answer", question[5], "is_correct", correct, "score", scores.get(name(client)), "poll", percent));
        });
        server.addEventListener("next", Object.class, (client, data, ack) -> {
            client.set("q", (int) client.get("q") + 1);
            if ((int) client.get("q") < questions.size()) {
                sendQuestion(client);
            } else {
                client.sendEvent("gameOver", Map.of("score", scores.get(name(client))));
            }
        });
        server.start();
        return "http://127.0.0.1:" + port + "/";
    }

    void stop() {
        if (server != null) server.stop();
    }

    private void sendQuestion(SocketIOClient client) {
        int q = client.get("q");
        String[] question = questions.get(q);
        client.sendEvent("question", Map.of("question_id", String.valueOf(q + 1), "question_no", q + 1, "question", question[0],
                "options", List.of(question[1], question[2], question[3], question[4])));
    }

    private static String name(SocketIOClient client) {
        return client.getHandshakeData().getSingleUrlParam("user_name");
    }
}

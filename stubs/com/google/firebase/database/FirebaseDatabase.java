// Stand-in for Firebase Realtime Database (its server can't be had here): one JSON tree in memory, holding
// the recent chats of the user the backend stand-in logs in (101); a listener hears each change at or
// under its path on the main thread.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class FirebaseDatabase {

    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();
    public final JsonObject root = JsonParser.parseString("{recent:{'101':{'11':{userChatId:'11',userName:'Meera Shah'},"
            + "g1:{userChatId:'g1',userName:'Block A Residents',group:true}}}}").getAsJsonObject();
    // listener -> path; a screen listening to two paths registers a listener for each
    final Map<ValueEventListener, String> listeners = new ConcurrentHashMap<>();
    // Paths whose writes the rules refuse, so a run can see a failed write.
    public final Set<String> denied = ConcurrentHashMap.newKeySet();

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path);
    }

    synchronized JsonElement get(String path) {
        JsonElement node = root;
        for (String key : path.split("/")) node = node != null && node.isJsonObject() ? node.getAsJsonObject().get(key) : null;
        return node;
    }

    synchronized Task<Void> set(String path, JsonElement value) {
        if (denied.stream().anyMatch(d -> under(path, d))) return Tasks.forException(new IllegalStateException("Permission denied: " + path));
        JsonObject node = root;
        String[] keys = path.split("/");
        for (int i = 0; i < keys.length - 1; i++) {
            if (!(node.get(keys[i]) instanceof JsonObject)) node.add(keys[i], new JsonObject());
            node = node.getAsJsonObject(keys[i]);
        }
        if (value == null) node.remove(keys[keys.length - 1]);
        else node.add(keys[keys.length - 1], value);
        listeners.forEach((listener, at) -> {
            if (under(path, at) || under(at, path)) deliver(listener, at);
        });
        return Tasks.forResult(null);
    }

    private static boolean under(String path, String parent) {
        return path.equals(parent) || path.startsWith(parent + "/");
    }

    void deliver(ValueEventListener listener, String path) {
        DataSnapshot snapshot = new DataSnapshot(path.substring(path.lastIndexOf('/') + 1), get(path));
        new Handler(Looper.getMainLooper()).post(() -> listener.onDataChange(snapshot));
    }
}

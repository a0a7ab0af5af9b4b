// Stand-in for Firebase Realtime Database (its server can't be had here): a path in the in-memory tree.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.gson.Gson;

import java.util.concurrent.atomic.AtomicLong;

public class DatabaseReference {

    private static final AtomicLong PUSH_IDS = new AtomicLong(System.currentTimeMillis());
    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String key) {
        return new DatabaseReference(database, path + "/" + key);
    }

    public DatabaseReference push() {
        return child("-" + PUSH_IDS.incrementAndGet());
    }

    public String getKey() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public Task<Void> setValue(Object value) {
        return database.set(path, new Gson().toJsonTree(value));
    }

    public Task<Void> removeValue() {
        return database.set(path, null);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        // Keyed by listener, so adding one listener at a second path moves it there, unlike
        // Firebase, which keeps it listening at both paths.
        database.listeners.put(listener, path);
        database.deliver(listener, path);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        database.listeners.remove(listener);
    }
}

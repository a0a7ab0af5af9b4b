// Stand-in for Firebase Realtime Database (its server can't be had here): only the callback the app uses.
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);
}

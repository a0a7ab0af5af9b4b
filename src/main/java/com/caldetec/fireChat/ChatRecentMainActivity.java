/*
 * Shows a plain list that mirrors the registered user's recent node. Each value event rebuilds
 * recents and the shown names together, so row i stands for recents entry i. A tap hands that
 * entry's chat id to a UI-thread dispatcher, and onRecentChatClick turns a chat id back into the
 * matching screen.
 */
package com.caldetec.fireChat;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.caldetec.fireChat.model.ChatUser;
import com.caldetec.utils.PreferenceManager;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.FirebaseDatabase;

import java.util.ArrayList;

// The user's Firebase chats (members and groups) from recent/<user id>; a tap opens one.
public class ChatRecentMainActivity extends AppCompatActivity {

    /**
     * Written only by the value listener and read by position on a tap, so it has to stay
     * index-aligned with the adapter's names.
     */
    public final ArrayList<ChatUser> recents = new ArrayList<>();
    public ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listView = new ListView(this);
        setContentView(listView);
        listView.setOnItemClickListener((parent, view, position, id) ->
                runOnUiThread(new FireChatViewActivityUiThreadDispatcher(this, recents.get(position).getUserChatId(), 5)));
        // Each change delivers the whole child set, which is why both lists are cleared and
        // rebuilt rather than appended to.
        FirebaseDatabase.getInstance().getReference("recent").child(new PreferenceManager(this).getRegisteredUserId()).addValueEventListener(snapshot -> {
            recents.clear();
            ArrayList<String> names = new ArrayList<>();
            for (DataSnapshot child : snapshot.getChildren()) {
                recents.add(child.getValue(ChatUser.class));
                names.add(recents.get(recents.size() - 1).userName);
            }
            listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        });
    }

    /**
     * Looks up by chat id rather than by position. A duplicate id starts one screen per match, and
     * an unknown id starts none. Both screens read the recentId and userName extras in
     * FireChatBaseActivity.onViewReady.
     */
    static void onRecentChatClick(ChatRecentMainActivity activity, String userChatId) {
        for (ChatUser user : activity.recents) {
            if (user.userChatId.equals(userChatId)) {
                activity.startActivity(new Intent(activity, user.group ? FireChatGroupViewActivity.class : FireChatViewActivity.class)
                        .putExtra("recentId", user.userChatId).putExtra("userName", user.userName));
            }
        }
    }
}

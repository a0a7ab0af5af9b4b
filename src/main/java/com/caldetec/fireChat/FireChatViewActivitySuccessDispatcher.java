/*
 * Success callback that, once a task finishes, hands the captured activity, two ids and a message
 * to a static chat handler. The group-chat constructor fixes classId at 2 and stores its last
 * string as peerId. In that case ownerId and peerId reach the handler in a different order than in
 * the one-to-one cases.
 */
package com.caldetec.fireChat;

import androidx.appcompat.app.AppCompatActivity;

import com.caldetec.fireChat.model.ChatData;
import com.google.android.gms.tasks.OnSuccessListener;

public final class FireChatViewActivitySuccessDispatcher implements OnSuccessListener {
    public final int classId;
    public final AppCompatActivity activity;
    public final String ownerId;
    public final String peerId;
    public final ChatData chatMessage;

    /**
     * classId is forced to 2, so onSuccess takes the default branch, which casts activity to
     * FireChatGroupViewActivity.
     */
    public FireChatViewActivitySuccessDispatcher(FireChatGroupViewActivity fireChatGroupViewActivity, String str, ChatData chatData, String str2) {
        this.classId = 2;
        this.activity = fireChatGroupViewActivity;
        this.ownerId = str;
        this.chatMessage = chatData;
        this.peerId = str2;
    }

    public FireChatViewActivitySuccessDispatcher(FireChatViewActivity fireChatViewActivity, String str, String str2, ChatData chatData, int i) {
        this.classId = i;
        this.activity = fireChatViewActivity;
        this.ownerId = str;
        this.peerId = str2;
        this.chatMessage = chatData;
    }

    @Override
    public final void onSuccess(Object obj) {
        // Ids 0 and 1 cast activity to FireChatViewActivity, so only the five-argument constructor
        // should create them.
        switch (this.classId) {
            case 0:
                FireChatViewActivity.onRecentSaved((FireChatViewActivity) this.activity, this.ownerId, this.peerId, this.chatMessage, (Void) obj);
                return;
            case 1:
                FireChatViewActivity.onMemberRecentSaved((FireChatViewActivity) this.activity, this.ownerId, this.peerId, this.chatMessage, (Void) obj);
                return;
            default:
                FireChatGroupViewActivity.onContactMessageSaved((FireChatGroupViewActivity) this.activity, this.ownerId, this.chatMessage, this.peerId, (Void) obj);
                return;
        }
    }
}

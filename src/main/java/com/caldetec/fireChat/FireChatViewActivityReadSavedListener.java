/*
 * Success callback for a task that saves read state in the one-to-one chat. Once the write
 * finishes, it passes the captured activity, node id and message on to a handler.
 */
package com.caldetec.fireChat;

import com.caldetec.fireChat.model.ChatData;
import com.google.android.gms.tasks.OnSuccessListener;

public final class FireChatViewActivityReadSavedListener implements OnSuccessListener {
    public final int classId;
    public final FireChatViewActivity activity;
    public final String nodeId;
    public final ChatData chatMessage;

    public FireChatViewActivityReadSavedListener(FireChatViewActivity fireChatViewActivity, String str, ChatData chatData, int i) {
        this.classId = i;
        this.activity = fireChatViewActivity;
        this.nodeId = str;
        this.chatMessage = chatData;
    }

    @Override
    public final void onSuccess(Object obj) {
        // Id 0 reports the message itself as saved and any other id the recent-chat entry. The
        // task result is cast to Void.
        switch (this.classId) {
            case 0:
                FireChatViewActivity.onReadMessageSaved(this.activity, this.nodeId, this.chatMessage, (Void) obj);
                return;
            default:
                FireChatViewActivity.onReadRecentSaved(this.activity, this.nodeId, this.chatMessage, (Void) obj);
                return;
        }
    }
}

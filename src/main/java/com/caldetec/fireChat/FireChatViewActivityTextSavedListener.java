/*
 * Success callback for a saved text message. It passes the captured message to the text-saved
 * handler of whichever chat screen created it.
 */
package com.caldetec.fireChat;

import androidx.appcompat.app.AppCompatActivity;

import com.caldetec.fireChat.model.ChatData;
import com.google.android.gms.tasks.OnSuccessListener;

public final class FireChatViewActivityTextSavedListener implements OnSuccessListener {
    public final int classId;
    public final AppCompatActivity activity;
    public final ChatData chatMessage;

    public FireChatViewActivityTextSavedListener(AppCompatActivity appCompatActivity, ChatData chatData, int i) {
        this.classId = i;
        this.activity = appCompatActivity;
        this.chatMessage = chatData;
    }

    @Override
    public final void onSuccess(Object obj) {
        // Id 0 needs a FireChatViewActivity and any other id a FireChatGroupViewActivity. The
        // field is typed as AppCompatActivity so one class can serve both.
        switch (this.classId) {
            case 0:
                FireChatViewActivity.onTextMessageSaved((FireChatViewActivity) this.activity, this.chatMessage, (Void) obj);
                return;
            default:
                FireChatGroupViewActivity.onTextMessageSaved((FireChatGroupViewActivity) this.activity, this.chatMessage, (Void) obj);
                return;
        }
    }
}

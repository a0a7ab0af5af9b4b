/*
 * Success callback for a Firebase task with no result that, when run, only reads the chat id of
 * the captured ChatData.
 */
package com.caldetec.fireChat;

import com.caldetec.fireChat.model.ChatData;
import com.google.android.gms.tasks.OnSuccessListener;

class FireChatGroupViewActivity$8 implements OnSuccessListener<Void> {
    private final ChatData chat;

    FireChatGroupViewActivity$8(ChatData chatData) {
        this.chat = chatData;
    }

    public final void onSuccess(Void v) {
        this.chat.getChatId();
    }
}

/*
 * Listener for a void task's success that, when fired, calls getChatId on the chat it was built
 * with.
 */
package com.caldetec.fireChat;

import com.caldetec.fireChat.model.ChatData;
import com.google.android.gms.tasks.OnSuccessListener;

class FireChatViewActivity$13 implements OnSuccessListener<Void> {
    /**
     * Set once in the constructor; never reassigned.
     */
    public final ChatData val$chat;

    public FireChatViewActivity$13(ChatData chatData) {
        this.val$chat = chatData;
    }

    @Override
    public final void onSuccess(Void result) {
        this.val$chat.getChatId();
    }
}

package com.caldetec.chat;

/**
 * A compiled subscriber ChatViewActivityResponseDispatcher casts to; the screen uses its own.
 */
class ChatViewActivity$3 {
    public final ChatViewActivity this$0;

    ChatViewActivity$3(ChatViewActivity chatViewActivity) {
        this.this$0 = chatViewActivity;
    }
}

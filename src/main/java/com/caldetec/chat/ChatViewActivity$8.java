package com.caldetec.chat;

/**
 * A compiled subscriber ChatViewActivityResponseDispatcher casts to; the screen uses its own.
 */
class ChatViewActivity$8 {
    public final ChatViewActivity this$0;

    ChatViewActivity$8(ChatViewActivity chatViewActivity) {
        this.this$0 = chatViewActivity;
    }
}

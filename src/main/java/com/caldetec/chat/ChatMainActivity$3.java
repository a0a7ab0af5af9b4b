package com.caldetec.chat;

/**
 * The chat home screen's emoji subscriber; only its owner reference is reached here.
 */
class ChatMainActivity$3 {
    public final ChatMainActivity this$0;

    ChatMainActivity$3(ChatMainActivity chatMainActivity) {
        this.this$0 = chatMainActivity;
    }
}

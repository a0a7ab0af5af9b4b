package com.caldetec.chat;

import rx.Subscriber;

/**
 * Reply to sending a location or a contact; a sent message reloads the thread.
 */
class ChatViewGroupActivity$8 extends Subscriber<String> {
    public final ChatViewGroupActivity this$0;

    public ChatViewGroupActivity$8(ChatViewGroupActivity chatViewGroupActivity) {
        this.this$0 = chatViewGroupActivity;
    }

    @Override
    public final void onCompleted() {
    }

    @Override
    public final void onError(Throwable th) {
        th.printStackTrace();
    }

    @Override
    public final void onNext(String response) {
        this.this$0.runOnUiThread(new ChatViewActivityResponseDispatcher(this, response, 16));
    }
}

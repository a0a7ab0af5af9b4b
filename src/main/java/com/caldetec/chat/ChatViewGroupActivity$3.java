/*
 * Receives the reply to a multi-message delete and posts it to the UI thread, where
 * ChatViewActivityResponseDispatcher id 10 handles a body and id 11 an error; both paths stop the
 * loading indicator.
 */
package com.caldetec.chat;

import rx.Subscriber;

/**
 * Reply to deleting the selected messages.
 */
class ChatViewGroupActivity$3 extends Subscriber<String> {
    public final ChatViewGroupActivity this$0;

    public ChatViewGroupActivity$3(ChatViewGroupActivity chatViewGroupActivity) {
        this.this$0 = chatViewGroupActivity;
    }

    @Override
    public final void onCompleted() {
    }

    @Override
    public final void onError(Throwable th) {
        this.this$0.runOnUiThread(new ChatViewActivityResponseDispatcher(this, th, 11));
    }

    @Override
    public final void onNext(String response) {
        this.this$0.runOnUiThread(new ChatViewActivityResponseDispatcher(this, response, 10));
    }
}

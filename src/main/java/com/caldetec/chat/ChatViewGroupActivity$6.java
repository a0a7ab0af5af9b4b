/*
 * Subscriber for a string request; both the reply and the error go to
 * ChatViewActivityResponseDispatcher on the UI thread, tagged 13 for a reply and 14 for an error.
 */
package com.caldetec.chat;

import rx.Subscriber;

class ChatViewGroupActivity$6 extends Subscriber<String> {
    public final ChatViewGroupActivity this$0;

    @Override
    public final void onCompleted() {
    }

    public ChatViewGroupActivity$6(ChatViewGroupActivity chatViewGroupActivity) {
        this.this$0 = chatViewGroupActivity;
    }

    @Override
    public final void onError(final Throwable th) {
        this.this$0.runOnUiThread(new ChatViewActivityResponseDispatcher(this, th, 14));
    }

    @Override
    public final void onNext(final String str) {
        this.this$0.runOnUiThread(new ChatViewActivityResponseDispatcher(this, str, 13));
    }
}

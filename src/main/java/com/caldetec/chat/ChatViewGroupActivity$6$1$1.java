/*
 * Receives the string reply to a group chat delete request for the message at val$pos; the reply
 * is passed to a runnable on the UI thread, and errors are only logged.
 */
package com.caldetec.chat;

import android.util.Log;


import rx.Subscriber;

class ChatViewGroupActivity$6$1$1 extends Subscriber<String> {
    public final ChatViewGroupActivity$6$1 this$2;
    /**
     * Adapter position of the message being deleted, captured when the request is sent and passed
     * on with the reply.
     */
    public final int val$pos;

    public ChatViewGroupActivity$6$1$1(ChatViewGroupActivity$6$1 chatViewGroupActivity$6$1, int i) {
        this.this$2 = chatViewGroupActivity$6$1;
        this.val$pos = i;
    }

    @Override
    public final void onError(Throwable th) {
        // Failures are only logged under the retrofitCall tag, so nothing on screen changes when a
        // delete fails.
        Log.d("retrofitCall", "onError: " + th);
    }

    @Override
    public final void onNext(String str) {
        // the delete response is handled on the UI thread
        this.this$2.this$1.this$0.runOnUiThread(new ChatViewActivityDeleteResultRunnable(this, str, this.val$pos, 1));
    }

    @Override
    public final void onCompleted() {
    }
}

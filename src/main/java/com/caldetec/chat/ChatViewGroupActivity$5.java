/*
 * Receives the emoji catalogue and posts it to the UI thread, where
 * ChatViewActivityResponseDispatcher id 12 caches the grouped list and builds the panel through
 * initEmojiView.
 */
package com.caldetec.chat;

import com.caldetec.networkResponce.EmojiResponse;

import rx.Subscriber;

/**
 * The emoji list, cached and shown in the emoji panel.
 */
class ChatViewGroupActivity$5 extends Subscriber<EmojiResponse> {
    public final ChatViewGroupActivity this$0;

    public ChatViewGroupActivity$5(ChatViewGroupActivity chatViewGroupActivity) {
        this.this$0 = chatViewGroupActivity;
    }

    @Override
    public final void onCompleted() {
    }

    @Override
    public final void onError(Throwable th) {
        // A failed fetch is only printed, so the emoji panel stays unbuilt.
        th.printStackTrace();
    }

    @Override
    public final void onNext(EmojiResponse response) {
        this.this$0.runOnUiThread(new ChatViewActivityResponseDispatcher(this, response, 12));
    }
}

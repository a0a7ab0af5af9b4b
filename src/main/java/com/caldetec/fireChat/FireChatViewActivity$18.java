/*
 * Subscriber for the one-to-one chat's emoji request: each response is posted to the UI thread
 * through dispatcher id 2, and an error ends in a log line.
 */
package com.caldetec.fireChat;

import com.caldetec.networkResponce.EmojiResponse;
import com.caldetec.utils.Tools;

import rx.Subscriber;

class FireChatViewActivity$18 extends Subscriber<EmojiResponse> {
    final FireChatViewActivity this$0;

    FireChatViewActivity$18(FireChatViewActivity fireChatViewActivity) {
        this.this$0 = fireChatViewActivity;
    }

    /**
     * Nothing is done on completion, because onNext has already handed each response off.
     */
    public final void onCompleted() {
    }

    public final void onError(Throwable th) {
        Tools.log("getEmoji", th.toString());
    }

    public final void onNext(EmojiResponse emojiResponse) {
        this.this$0.runOnUiThread(new FireChatViewActivityUiThreadDispatcher(this, emojiResponse, 2));
    }
}

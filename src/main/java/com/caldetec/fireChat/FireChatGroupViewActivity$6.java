/*
 * Subscriber for the emoji list fetch. A response is posted to the UI thread through the
 * dispatcher with selector 1, an error is only logged, and completion does nothing.
 */
package com.caldetec.fireChat;

import com.caldetec.networkResponce.EmojiResponse;
import com.caldetec.utils.Tools;

import rx.Subscriber;

class FireChatGroupViewActivity$6 extends Subscriber<EmojiResponse> {
    final FireChatGroupViewActivity this$0;

    FireChatGroupViewActivity$6(FireChatGroupViewActivity fireChatGroupViewActivity) {
        this.this$0 = fireChatGroupViewActivity;
    }

    public final void onCompleted() {
    }

    public final void onError(Throwable th) {
        Tools.log("getEmoji", th.toString());
    }

    public final void onNext(EmojiResponse emojiResponse) {
        this.this$0.runOnUiThread(new FireChatViewActivityUiThreadDispatcher(this, emojiResponse, 1));
    }
}

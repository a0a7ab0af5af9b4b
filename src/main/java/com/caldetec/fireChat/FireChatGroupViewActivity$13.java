/*
 * Subscriber for the group chat's image upload. Each reply string goes to a UI-thread runnable
 * together with this subscriber, which carries the picked paths. An error stops loading on the UI
 * thread and is logged, and completion does nothing.
 */
package com.caldetec.fireChat;

import com.caldetec.chat.adaptor.ChatImageHelper;
import com.caldetec.utils.Tools;

import java.util.List;

import rx.Subscriber;

class FireChatGroupViewActivity$13 extends Subscriber<String> {
    final FireChatGroupViewActivity this$0;
    final List<ChatImageHelper> val$paths;

    FireChatGroupViewActivity$13(FireChatGroupViewActivity fireChatGroupViewActivity, List<ChatImageHelper> paths) {
        this.this$0 = fireChatGroupViewActivity;
        this.val$paths = paths;
    }

    public final void onCompleted() {
    }

    public final void onError(Throwable th) {
        this.this$0.runOnUiThread(this.this$0.tools::stopLoading);
        Tools.log("upload", th.toString());
    }

    public final void onNext(String encData) {
        this.this$0.runOnUiThread(new FireChatGroupViewActivity$13$1(this, encData));
    }
}

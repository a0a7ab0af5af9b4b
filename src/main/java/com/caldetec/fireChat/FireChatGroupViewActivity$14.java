/*
 * Subscriber for the group chat's document upload. Each reply goes to a UI-thread runnable
 * together with the message type fixed at construction. An error stops loading on the UI thread
 * and is logged.
 */
package com.caldetec.fireChat;

import com.caldetec.utils.Tools;

import rx.Subscriber;

class FireChatGroupViewActivity$14 extends Subscriber<String> {
    final FireChatGroupViewActivity this$0;
    final String val$type;

    FireChatGroupViewActivity$14(FireChatGroupViewActivity fireChatGroupViewActivity, String type) {
        this.this$0 = fireChatGroupViewActivity;
        this.val$type = type;
    }

    public final void onCompleted() {
    }

    public final void onError(Throwable th) {
        this.this$0.runOnUiThread(this.this$0.tools::stopLoading);
        Tools.log("upload", th.toString());
    }

    public final void onNext(String encData) {
        this.this$0.runOnUiThread(new FireChatGroupViewActivityUploadFinishedRunnable(this, encData, this.val$type));
    }
}

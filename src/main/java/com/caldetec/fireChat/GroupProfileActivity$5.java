/*
 * Receives the group-name update call's encrypted reply or error and moves it to the UI thread.
 * There, FireChatViewActivityUiThreadDispatcher's id 4 decodes the reply and id 3 toasts the
 * error.
 */
package com.caldetec.fireChat;

import rx.Subscriber;

class GroupProfileActivity$5 extends Subscriber<String> {
    final GroupProfileActivity this$0;

    GroupProfileActivity$5(GroupProfileActivity groupProfileActivity) {
        this.this$0 = groupProfileActivity;
    }

    /**
     * Nothing is done on completion; the reply is already handled in onNext.
     */
    public final void onCompleted() {
    }

    public final void onError(Throwable th) {
        this.this$0.runOnUiThread(new FireChatViewActivityUiThreadDispatcher(this, th, 3));
    }

    public final void onNext(String encString) {
        this.this$0.runOnUiThread(new FireChatViewActivityUiThreadDispatcher(this, encString, 4));
    }
}

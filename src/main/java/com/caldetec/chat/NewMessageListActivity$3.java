package com.caldetec.chat;

import android.view.View;

import com.caldetec.utils.Tools;
import com.caldetec.utils.VariableBag;

import rx.Subscriber;

/**
 * The member list's reply, shown on the main thread.
 */
class NewMessageListActivity$3 extends Subscriber<String> {
    public final NewMessageListActivity this$0;

    public NewMessageListActivity$3(NewMessageListActivity newMessageListActivity) {
        this.this$0 = newMessageListActivity;
    }

    @Override
    public final void onCompleted() {
    }

    @Override
    public final void onError(Throwable th) {
        this.this$0.runOnUiThread(() -> {
            this.this$0.progress_bar.setVisibility(View.GONE);
            this.this$0.tv_no_data.setVisibility(View.VISIBLE);
            Tools.toast(this.this$0, th.getMessage(), VariableBag.ERROR);
        });
    }

    @Override
    public final void onNext(String str) {
        // Any id past the chat screens' own (0 to 16) takes the member list's case.
        this.this$0.runOnUiThread(new ChatViewActivityResponseDispatcher(this, str, 17));
    }
}

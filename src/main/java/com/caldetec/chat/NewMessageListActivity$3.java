package com.caldetec.chat;

import android.view.View;

import com.caldetec.chat.adaptor.CraeteNewChatAdaptor;
import com.caldetec.networkResponce.MemberListResponse;
import com.caldetec.utils.GzipUtils;
import com.caldetec.utils.Tools;
import com.caldetec.utils.VariableBag;
import com.google.gson.Gson;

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
        this.this$0.runOnUiThread(() -> {
            try {
                MemberListResponse response = new Gson().fromJson(GzipUtils.decrypt(str), MemberListResponse.class);
                this.this$0.progress_bar.setVisibility(View.GONE);
                if (response.getStatus().equals(VariableBag.SUCCESS_CODE)) {
                    this.this$0.memberList = response;
                    this.this$0.recyclermember.setVisibility(View.VISIBLE);
                    this.this$0.tv_no_data.setVisibility(View.GONE);
                    if (this.this$0.newChatAdaptor != null) {
                        this.this$0.newChatAdaptor.upDateData(response.getMember());
                    } else {
                        this.this$0.newChatAdaptor = new CraeteNewChatAdaptor(this.this$0, response.getMember());
                        this.this$0.recyclermember.setAdapter(this.this$0.newChatAdaptor);
                    }
                    this.this$0.setUpInterface();
                } else {
                    this.this$0.recyclermember.setVisibility(View.GONE);
                    this.this$0.tv_no_data.setVisibility(View.VISIBLE);
                    Tools.toast(this.this$0, response.getMessage(), VariableBag.SUCCESS);
                }
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
    }
}

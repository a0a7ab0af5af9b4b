package com.caldetec.chat;

import android.view.ViewTreeObserver;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Layout listener shared by both chat screens. Id 0 casts to ChatViewActivity and any other id to
 * ChatViewGroupActivity, so the id must match the activity passed in.
 */
public final /* synthetic */ class ChatViewActivity$$ExternalSyntheticLambda5 implements ViewTreeObserver.OnGlobalLayoutListener {
    public final /* synthetic */ int classId;
    public final /* synthetic */ AppCompatActivity f$0;

    public /* synthetic */ ChatViewActivity$$ExternalSyntheticLambda5(AppCompatActivity appCompatActivity, int classId) {
        this.classId = classId;
        this.f$0 = appCompatActivity;
    }

    public final void onGlobalLayout() {
        switch (this.classId) {
            case 0:
                ChatViewActivity.onMainLayoutGlobalLayout((ChatViewActivity) this.f$0);
                return;
            default:
                ChatViewGroupActivity.onMainLayoutGlobalLayout((ChatViewGroupActivity) this.f$0);
                return;
        }
    }
}

/*
 * Forwards global layout changes of a chat screen's main layout to the static handler of that
 * screen.
 */
package com.caldetec.fireChat;

import android.view.ViewTreeObserver;

import androidx.appcompat.app.AppCompatActivity;

public final class FireChatViewActivityKeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int classId;
    public final AppCompatActivity activity;

    public FireChatViewActivityKeyboardLayoutListener(AppCompatActivity appCompatActivity, int i) {
        this.classId = i;
        this.activity = appCompatActivity;
    }

    @Override
    public final void onGlobalLayout() {
        // Id 0 needs a FireChatViewActivity and any other id a FireChatGroupViewActivity. Passing
        // the wrong screen throws a ClassCastException when the first layout callback runs.
        switch (this.classId) {
            case 0:
                FireChatViewActivity.onMainLayoutChange((FireChatViewActivity) this.activity);
                return;
            default:
                FireChatGroupViewActivity.onMainLayoutChange((FireChatGroupViewActivity) this.activity);
                return;
        }
    }
}

/*
 * Relays each global layout pass of a chat screen's main layout to that screen's static handler:
 * id 0 for the one-to-one chat, any other id for the group chat.
 */
package com.caldetec.chat;

import android.view.ViewTreeObserver;

import androidx.appcompat.app.AppCompatActivity;

public final class ChatViewActivityKeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int classId;
    /**
     * Held as AppCompatActivity and cast per id, so an id paired with the wrong screen throws
     * ClassCastException.
     */
    public final AppCompatActivity activity;

    public ChatViewActivityKeyboardLayoutListener(AppCompatActivity appCompatActivity, int classId) {
        this.classId = classId;
        this.activity = appCompatActivity;
    }

    public final void onGlobalLayout() {
        switch (this.classId) {
            case 0:
                ChatViewActivity.onMainLayoutGlobalLayout((ChatViewActivity) this.activity);
                return;
            default:
                ChatViewGroupActivity.onMainLayoutGlobalLayout((ChatViewGroupActivity) this.activity);
                return;
        }
    }
}

/*
 * Routes view clicks in the group chat screen to one of two static handlers and passes the clicked
 * view along.
 */
package com.caldetec.chat;

import android.view.View;

public final class ChatViewGroupActivityClickDispatcher implements View.OnClickListener {
    public final int classId;
    public final ChatViewGroupActivity activity;

    public ChatViewGroupActivityClickDispatcher(ChatViewGroupActivity chatViewGroupActivity, int i) {
        this.classId = i;
        this.activity = chatViewGroupActivity;
    }

    @Override
    public final void onClick(View view) {
        // Only selector 0 goes to the back handler. Every other value, including 1, toggles the
        // emoji keyboard.
        switch (this.classId) {
            case 0:
                ChatViewGroupActivity.onBackClick(this.activity, view);
                return;
            default:
                ChatViewGroupActivity.onEmojiKeyboardToggleClick(this.activity, view);
                return;
        }
    }
}

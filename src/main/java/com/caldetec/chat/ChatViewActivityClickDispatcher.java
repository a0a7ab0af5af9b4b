/*
 * Sends the chat screen's header and emoji-button clicks to ChatViewActivity's static handlers,
 * picking the handler by the id given at construction.
 */
package com.caldetec.chat;

import android.view.View;

public final class ChatViewActivityClickDispatcher implements View.OnClickListener {
    public final int classId;
    public final ChatViewActivity activity;

    /**
     * The id never changes, so one instance always runs the same handler.
     */
    public ChatViewActivityClickDispatcher(ChatViewActivity chatViewActivity, int classId) {
        this.classId = classId;
        this.activity = chatViewActivity;
    }

    public final void onClick(View view) {
        switch (this.classId) {
            case 0:
                ChatViewActivity.onBackClick(this.activity, view);
                return;
            case 1:
                ChatViewActivity.onProfilePicClick(this.activity, view);
                return;
            case 2:
                ChatViewActivity.onUserNameClick(this.activity, view);
                return;
            // Every id above 2, or below 0, toggles the emoji keyboard.
            default:
                ChatViewActivity.onEmojiKeyboardToggleClick(this.activity, view);
                return;
        }
    }
}

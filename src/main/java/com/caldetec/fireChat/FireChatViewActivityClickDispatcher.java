/*
 * Turns clicks on the one-to-one chat screen's header and input bar into calls on static
 * FireChatViewActivity handlers, passing the captured activity and the clicked view, with classId
 * choosing the handler.
 */
package com.caldetec.fireChat;

import android.view.View;

public final class FireChatViewActivityClickDispatcher implements View.OnClickListener {
    public final int classId;
    public final FireChatViewActivity activity;

    public FireChatViewActivityClickDispatcher(FireChatViewActivity fireChatViewActivity, int i) {
        this.classId = i;
        this.activity = fireChatViewActivity;
    }

    @Override
    public final void onClick(View view) {
        // Ids 0 to 2 are back, profile picture and user name; any other id toggles the keyboard.
        switch (this.classId) {
            case 0:
                FireChatViewActivity.onBackClick(this.activity, view);
                return;
            case 1:
                FireChatViewActivity.onUserPicClick(this.activity, view);
                return;
            case 2:
                FireChatViewActivity.onUserNameClick(this.activity, view);
                return;
            default:
                FireChatViewActivity.onKeyboardToggleClick(this.activity, view);
                return;
        }
    }
}

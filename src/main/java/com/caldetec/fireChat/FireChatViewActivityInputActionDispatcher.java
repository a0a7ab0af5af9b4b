/*
 * Runs one deferred input action on the one-to-one chat screen, chosen by classId, by calling a
 * static FireChatViewActivity handler with the captured activity.
 */
package com.caldetec.fireChat;

public final class FireChatViewActivityInputActionDispatcher implements Runnable {
    public final int classId;
    public final FireChatViewActivity activity;

    public FireChatViewActivityInputActionDispatcher(FireChatViewActivity fireChatViewActivity, int i) {
        this.classId = i;
        this.activity = fireChatViewActivity;
    }

    @Override
    public final void run() {
        // Ids 0 to 2 handle a picked photo, gallery item and file, and 3 switches to the emoji
        // panel; any other id switches back to the keyboard.
        switch (this.classId) {
            case 0:
                FireChatViewActivity.onPhotoPicked(this.activity);
                return;
            case 1:
                FireChatViewActivity.onGalleryPicked(this.activity);
                return;
            case 2:
                FireChatViewActivity.onFilePicked(this.activity);
                return;
            case 3:
                FireChatViewActivity.onSwitchToEmoji(this.activity);
                return;
            default:
                FireChatViewActivity.onSwitchToKeyboard(this.activity);
                return;
        }
    }
}

/*
 * Runs one of five input-related actions on the Firebase group chat activity when executed. These
 * handle picked images or files, switch between emoji and keyboard input, or react to messages
 * being shown.
 */
package com.caldetec.fireChat;

public final class FireChatGroupViewActivityInputActionDispatcher implements Runnable {
    public final int classId;
    public final FireChatGroupViewActivity activity;

    public FireChatGroupViewActivityInputActionDispatcher(FireChatGroupViewActivity activity, int i) {
        this.classId = i;
        this.activity = activity;
    }

    public final void run() {
        // Ids 0 to 3 are explicit. A value of 4, or any other value, calls onMessagesShown.
        switch (this.classId) {
            case 0:
                FireChatGroupViewActivity.onImagesPicked(this.activity);
                return;
            case 1:
                FireChatGroupViewActivity.onFilePicked(this.activity);
                return;
            case 2:
                FireChatGroupViewActivity.onSwitchToEmoji(this.activity);
                return;
            case 3:
                FireChatGroupViewActivity.onSwitchToKeyboard(this.activity);
                return;
            default:
                FireChatGroupViewActivity.onMessagesShown(this.activity);
                return;
        }
    }
}

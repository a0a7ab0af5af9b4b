/*
 * Runs one of seven activity actions when this object is executed as a Runnable. The integer fixed
 * at construction picks the action. Each instance holds only the activity and that selector, so
 * one class serves every posting site that needs one of these actions.
 */
package com.caldetec.chat;

public final class ChatViewActivityUiTaskDispatcher implements Runnable {
    public final int classId;
    public final ChatViewActivity activity;

    public ChatViewActivityUiTaskDispatcher(ChatViewActivity chatViewActivity, int classId) {
        this.classId = classId;
        this.activity = chatViewActivity;
    }

    public final void run() {
        // Ids 0 to 5 each pick their own handler. Any other value, for example 6 or -1, falls to
        // the default and reloads chats from a push.
        switch (this.classId) {
            case 0:
                ChatViewActivity.previewCameraPhoto(this.activity);
                return;
            case 1:
                ChatViewActivity.previewGalleryImages(this.activity);
                return;
            case 2:
                ChatViewActivity.uploadPickedDocument(this.activity);
                return;
            case 3:
                ChatViewActivity.openEmojiPanel(this.activity);
                return;
            case 4:
                ChatViewActivity.onKeyboardShown(this.activity);
                return;
            case 5:
                ChatViewActivity.markAllMessagesRead(this.activity);
                return;
            default:
                ChatViewActivity.reloadChatsFromPush(this.activity);
                return;
        }
    }
}

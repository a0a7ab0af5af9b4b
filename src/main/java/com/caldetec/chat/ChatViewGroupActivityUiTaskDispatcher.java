/*
 * Runs one of six group-chat actions when executed, selected by the integer stored at
 * construction. Selector 1 differs from the others: it calls the instance method getChats directly
 * rather than a static handler.
 */
package com.caldetec.chat;

public final class ChatViewGroupActivityUiTaskDispatcher implements Runnable {
    public final int classId;
    public final ChatViewGroupActivity activity;

    public ChatViewGroupActivityUiTaskDispatcher(ChatViewGroupActivity chatViewGroupActivity, int i) {
        this.classId = i;
        this.activity = chatViewGroupActivity;
    }

    @Override
    public final void run() {
        // Ids 0 to 4 are explicit, and 5 or any other value previews gallery images. A new action
        // therefore needs its own case here, ahead of the default.
        switch (this.classId) {
            case 0:
                ChatViewGroupActivity.previewCameraPhoto(this.activity);
                return;
            case 1:
                this.activity.getChats();
                return;
            case 2:
                ChatViewGroupActivity.uploadPickedDocument(this.activity);
                return;
            case 3:
                ChatViewGroupActivity.openEmojiPanel(this.activity);
                return;
            case 4:
                ChatViewGroupActivity.onKeyboardShown(this.activity);
                return;
            default:
                ChatViewGroupActivity.previewGalleryImages(this.activity);
                return;
        }
    }
}

/*
 * Adapts the UploadGroupChatFile completion callback to the group activity and binds a
 * notification id that each handler receives. The selector mapping matches the upload-finished
 * runnable: 0 for images, anything else for documents.
 */
package com.caldetec.chat;

import com.caldetec.utils.UploadGroupChatFile;

public final class ChatViewGroupActivityUploadedListener implements UploadGroupChatFile.UploadedInterface {
    public final int classId;
    public final ChatViewGroupActivity activity;
    public final int notificationId;

    /**
     * The second argument is the notification id and the third is the selector. Both stay fixed
     * for the listener's lifetime.
     */
    public ChatViewGroupActivityUploadedListener(ChatViewGroupActivity chatViewGroupActivity, int i, int i2) {
        this.classId = i2;
        this.activity = chatViewGroupActivity;
        this.notificationId = i;
    }

    @Override
    public final void uploaded(boolean z, String str) {
        // The captured notificationId is passed ahead of the upload result (z, str) to whichever handler the
        // id picks.
        switch (this.classId) {
            case 0:
                ChatViewGroupActivity.onImagesUploaded(this.activity, this.notificationId, z, str);
                return;
            default:
                ChatViewGroupActivity.onDocumentUploaded(this.activity, this.notificationId, z, str);
                return;
        }
    }
}

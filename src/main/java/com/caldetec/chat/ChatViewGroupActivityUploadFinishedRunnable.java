/*
 * Hands a finished group upload to the image handler or the document handler when run, carrying
 * the success flag and notification id. The constructor takes the notification id third and the
 * selector last.
 */
package com.caldetec.chat;

public final class ChatViewGroupActivityUploadFinishedRunnable implements Runnable {
    public final int classId;
    public final ChatViewGroupActivity activity;
    public final boolean isUploaded;
    public final int notificationId;

    public ChatViewGroupActivityUploadFinishedRunnable(ChatViewGroupActivity chatViewGroupActivity, boolean z, int i, int i2) {
        this.classId = i2;
        this.activity = chatViewGroupActivity;
        this.isUploaded = z;
        this.notificationId = i;
    }

    @Override
    public final void run() {
        // Selector 0 means images. Any other value, such as 1, is treated as a document upload.
        switch (this.classId) {
            case 0:
                ChatViewGroupActivity.onImagesUploadFinished(this.activity, this.isUploaded, this.notificationId);
                return;
            default:
                ChatViewGroupActivity.onDocumentUploadFinished(this.activity, this.isUploaded, this.notificationId);
                return;
        }
    }
}

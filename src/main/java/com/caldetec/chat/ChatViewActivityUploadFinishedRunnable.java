/*
 * Carries an upload outcome to one of four static activity handlers when run, passing the stored
 * success flag and notification id unchanged. The selector chooses between the document and image
 * handlers and their before-load variants.
 */
package com.caldetec.chat;

public final class ChatViewActivityUploadFinishedRunnable implements Runnable {
    public final int classId;
    public final ChatViewActivity activity;
    public final boolean isUploaded;
    public final int notificationId;

    /**
     * Argument order differs from field order: the third argument becomes notificationId and the
     * fourth is the selector, so swapping them sends the result to a different handler.
     */
    public ChatViewActivityUploadFinishedRunnable(ChatViewActivity chatViewActivity, boolean flag, int index, int classId) {
        this.classId = classId;
        this.activity = chatViewActivity;
        this.isUploaded = flag;
        this.notificationId = index;
    }

    public final void run() {
        // Ids 0, 1 and 2 are explicit. A value of 3, or any other value, reaches
        // onImagesUploadFinishedBeforeLoad.
        switch (this.classId) {
            case 0:
                ChatViewActivity.onDocumentUploadFinished(this.activity, this.isUploaded, this.notificationId);
                return;
            case 1:
                ChatViewActivity.onDocumentUploadFinishedBeforeLoad(this.activity, this.isUploaded, this.notificationId);
                return;
            case 2:
                ChatViewActivity.onImagesUploadFinished(this.activity, this.isUploaded, this.notificationId);
                return;
            default:
                ChatViewActivity.onImagesUploadFinishedBeforeLoad(this.activity, this.isUploaded, this.notificationId);
                return;
        }
    }
}

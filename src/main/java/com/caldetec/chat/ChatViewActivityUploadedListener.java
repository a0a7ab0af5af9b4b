/*
 * Receives the completion callback of UploadSingleChatFile and forwards it to one of four static
 * activity handlers. The notification id captured at construction is added ahead of the callback's
 * arguments. The selector picks document or image handling, each with a before-load variant, so
 * the uploader calls a single interface method whichever handler runs.
 */
package com.caldetec.chat;

import com.caldetec.utils.UploadSingleChatFile;

public final class ChatViewActivityUploadedListener implements UploadSingleChatFile.UploadedInterface {
    public final int classId;
    public final ChatViewActivity activity;
    public final int notificationId;

    /**
     * As in the upload-finished runnable, the last argument is the selector and the middle one the
     * notification id.
     */
    public ChatViewActivityUploadedListener(ChatViewActivity chatViewActivity, int index, int classId) {
        this.classId = classId;
        this.activity = chatViewActivity;
        this.notificationId = index;
    }

    public final void uploaded(boolean isUploaded, String result) {
        // Handlers take the notification id first, then the upload flag and result string.
        // Selector 3, or any value not listed, uses onImagesUploadedBeforeLoad.
        switch (this.classId) {
            case 0:
                ChatViewActivity.onDocumentUploaded(this.activity, this.notificationId, isUploaded, result);
                return;
            case 1:
                ChatViewActivity.onDocumentUploadedBeforeLoad(this.activity, this.notificationId, isUploaded, result);
                return;
            case 2:
                ChatViewActivity.onImagesUploaded(this.activity, this.notificationId, isUploaded, result);
                return;
            default:
                ChatViewActivity.onImagesUploadedBeforeLoad(this.activity, this.notificationId, isUploaded, result);
                return;
        }
    }
}

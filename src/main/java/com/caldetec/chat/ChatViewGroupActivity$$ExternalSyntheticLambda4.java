package com.caldetec.chat;

import com.caldetec.utils.UploadGroupChatFile;

/**
 * Upload callback that keeps an int captured at creation.
 */
public final class ChatViewGroupActivity$$ExternalSyntheticLambda4 implements UploadGroupChatFile.UploadedInterface {
    public final int classId;
    public final ChatViewGroupActivity f$0;
    public final int f$1;

    public ChatViewGroupActivity$$ExternalSyntheticLambda4(ChatViewGroupActivity chatViewGroupActivity, int i, int i2) {
        this.classId = i2;
        this.f$0 = chatViewGroupActivity;
        this.f$1 = i;
    }

    @Override // com.caldetec.utils.UploadGroupChatFile.UploadedInterface
    public final void uploaded(boolean z, String str) {
        // The captured f$1 is passed ahead of the upload result (z, str) to whichever handler the
        // id picks.
        switch (this.classId) {
            case 0:
                ChatViewGroupActivity.onImagesUploaded(this.f$0, this.f$1, z, str);
                return;
            default:
                ChatViewGroupActivity.onDocumentUploaded(this.f$0, this.f$1, z, str);
                return;
        }
    }
}

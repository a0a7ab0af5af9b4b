package com.caldetec.chat;

/**
 * Runnable that carries a flag and an int into one of two activity handlers.
 */
public final class ChatViewGroupActivity$$ExternalSyntheticLambda3 implements Runnable {
    public final int classId;
    public final ChatViewGroupActivity f$0;
    public final boolean f$1;
    public final int f$2;

    public ChatViewGroupActivity$$ExternalSyntheticLambda3(ChatViewGroupActivity chatViewGroupActivity, boolean z, int i, int i2) {
        this.classId = i2;
        this.f$0 = chatViewGroupActivity;
        this.f$1 = z;
        this.f$2 = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Both branches get the same captured values in the same order: activity, flag, then int.
        switch (this.classId) {
            case 0:
                ChatViewGroupActivity.onImagesUploadFinished(this.f$0, this.f$1, this.f$2);
                return;
            default:
                ChatViewGroupActivity.onDocumentUploadFinished(this.f$0, this.f$1, this.f$2);
                return;
        }
    }
}

package com.caldetec.chat;

/**
 * One Runnable type serves four call sites. The class id fixed at construction picks which
 * ChatViewActivity body runs with the captured flag and index.
 */
public final /* synthetic */ class ChatViewActivity$$ExternalSyntheticLambda0 implements Runnable {
    public final /* synthetic */ int classId;
    public final /* synthetic */ ChatViewActivity f$0;
    public final /* synthetic */ boolean f$1;
    public final /* synthetic */ int f$2;

    public /* synthetic */ ChatViewActivity$$ExternalSyntheticLambda0(ChatViewActivity chatViewActivity, boolean flag, int index, int classId) {
        this.classId = classId;
        this.f$0 = chatViewActivity;
        this.f$1 = flag;
        this.f$2 = index;
    }

    public final void run() {
        // Any id other than 0, 1 or 2 falls through to the last body, so an unexpected id still
        // runs something and never throws.
        switch (this.classId) {
            case 0:
                ChatViewActivity.onDocumentUploadFinished(this.f$0, this.f$1, this.f$2);
                return;
            case 1:
                ChatViewActivity.onDocumentUploadFinishedBeforeLoad(this.f$0, this.f$1, this.f$2);
                return;
            case 2:
                ChatViewActivity.onImagesUploadFinished(this.f$0, this.f$1, this.f$2);
                return;
            default:
                ChatViewActivity.onImagesUploadFinishedBeforeLoad(this.f$0, this.f$1, this.f$2);
                return;
        }
    }
}

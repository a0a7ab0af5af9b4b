package com.caldetec.chat;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.caldetec.chat.messageSwipe.SwipeControllerActions;

/**
 * One object serves two roles: swipe-to-reply and activity results.
 */
public final class ChatViewGroupActivity$$ExternalSyntheticLambda1 implements SwipeControllerActions, ActivityResultCallback {
    public final int classId;
    public final ChatViewGroupActivity f$0;

    public ChatViewGroupActivity$$ExternalSyntheticLambda1(ChatViewGroupActivity chatViewGroupActivity, int i) {
        this.classId = i;
        this.f$0 = chatViewGroupActivity;
    }

    @Override // com.caldetec.chat.messageSwipe.SwipeControllerActions
    public final void showReplyUI(int i) {
        this.f$0.showQuotedMessage(i);
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        // Ids 1 to 5 each have their own result handler; 0 and any other id share the default one.
        switch (this.classId) {
            case 1:
                ChatViewGroupActivity.onCameraResult(this.f$0, (ActivityResult) obj);
                return;
            case 2:
                ChatViewGroupActivity.onGalleryPickResult(this.f$0, (ActivityResult) obj);
                return;
            case 3:
                ChatViewGroupActivity.onDocumentResult(this.f$0, (ActivityResult) obj);
                return;
            case 4:
                ChatViewGroupActivity.onLocationResult(this.f$0, (ActivityResult) obj);
                return;
            case 5:
                ChatViewGroupActivity.onContactPickResult(this.f$0, (ActivityResult) obj);
                return;
            default:
                ChatViewGroupActivity.onFileViewerResult(this.f$0, (ActivityResult) obj);
                return;
        }
    }
}

package com.caldetec.fireChat;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * Activity result callback for FireChatViewActivity. The id picks one of five result handlers.
 */
public final class FireChatViewActivity$$ExternalSyntheticLambda6 implements ActivityResultCallback {
    public final int classId;
    public final FireChatViewActivity f$0;

    public FireChatViewActivity$$ExternalSyntheticLambda6(FireChatViewActivity fireChatViewActivity, int i) {
        this.classId = i;
        this.f$0 = fireChatViewActivity;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        switch (this.classId) {
            case 0:
                // Every branch casts the result to ActivityResult, so it only suits launchers that
                // deliver that type.
                FireChatViewActivity.onPhotoResult(this.f$0, (ActivityResult) obj);
                return;
            case 1:
                FireChatViewActivity.onGalleryResult(this.f$0, (ActivityResult) obj);
                return;
            case 2:
                FireChatViewActivity.onFileResult(this.f$0, (ActivityResult) obj);
                return;
            case 3:
                FireChatViewActivity.onLocationResult(this.f$0, (ActivityResult) obj);
                return;
            default:
                FireChatViewActivity.onContactPickResult(this.f$0, (ActivityResult) obj);
                return;
        }
    }
}

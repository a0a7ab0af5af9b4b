/*
 * Delivers results from the one-to-one chat screen's pickers to the matching static
 * FireChatViewActivity handler, along with the captured activity.
 */
package com.caldetec.fireChat;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class FireChatViewActivityPickResultCallback implements ActivityResultCallback {
    public final int classId;
    public final FireChatViewActivity activity;

    public FireChatViewActivityPickResultCallback(FireChatViewActivity fireChatViewActivity, int i) {
        this.classId = i;
        this.activity = fireChatViewActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        // Ids 0 to 3 route photo, gallery, file and location results; any other id, such as 4,
        // routes a contact pick. Every case casts the result to ActivityResult, so the launcher
        // must be registered for that result type.
        switch (this.classId) {
            case 0:
                FireChatViewActivity.onPhotoResult(this.activity, (ActivityResult) obj);
                return;
            case 1:
                FireChatViewActivity.onGalleryResult(this.activity, (ActivityResult) obj);
                return;
            case 2:
                FireChatViewActivity.onFileResult(this.activity, (ActivityResult) obj);
                return;
            case 3:
                FireChatViewActivity.onLocationResult(this.activity, (ActivityResult) obj);
                return;
            default:
                FireChatViewActivity.onContactPickResult(this.activity, (ActivityResult) obj);
                return;
        }
    }
}

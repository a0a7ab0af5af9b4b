/*
 * Dispatches results from activity-result launchers to one of six handlers of the Firebase group
 * chat activity, chosen by a selector fixed when the callback is created. Every result is cast to
 * ActivityResult, so each launcher using this callback must deliver that type, as the
 * StartActivityForResult contract does; otherwise the cast throws ClassCastException.
 */
package com.caldetec.fireChat;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class FireChatGroupViewActivityPickResultCallback implements ActivityResultCallback {
    public final int classId;
    public final FireChatGroupViewActivity activity;

    public FireChatGroupViewActivityPickResultCallback(FireChatGroupViewActivity activity, int i) {
        this.classId = i;
        this.activity = activity;
    }

    public final void onActivityResult(Object obj) {
        // Ids 0 to 4 map to gallery, file, location, contact and photo results. A value of 5, or
        // any other value, is handled as an extra image result.
        switch (this.classId) {
            case 0:
                FireChatGroupViewActivity.onGalleryResult(this.activity, (ActivityResult) obj);
                return;
            case 1:
                FireChatGroupViewActivity.onFileResult(this.activity, (ActivityResult) obj);
                return;
            case 2:
                FireChatGroupViewActivity.onLocationResult(this.activity, (ActivityResult) obj);
                return;
            case 3:
                FireChatGroupViewActivity.onContactPickResult(this.activity, (ActivityResult) obj);
                return;
            case 4:
                FireChatGroupViewActivity.onPhotoResult(this.activity, (ActivityResult) obj);
                return;
            default:
                FireChatGroupViewActivity.onExtraImageResult(this.activity, (ActivityResult) obj);
                return;
        }
    }
}

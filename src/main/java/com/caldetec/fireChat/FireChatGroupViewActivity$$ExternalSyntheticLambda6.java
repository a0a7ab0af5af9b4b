package com.caldetec.fireChat;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * Activity result callback. classId 0 to 4 route to separate handlers, and any other value goes to
 * a sixth; each receives the activity and the result.
 */
public final /* synthetic */ class FireChatGroupViewActivity$$ExternalSyntheticLambda6 implements ActivityResultCallback {
    public final /* synthetic */ int classId;
    public final /* synthetic */ FireChatGroupViewActivity activity;

    public /* synthetic */ FireChatGroupViewActivity$$ExternalSyntheticLambda6(FireChatGroupViewActivity activity, int i) {
        this.classId = i;
        this.activity = activity;
    }

    /**
     * The incoming object is cast to ActivityResult, so this callback suits only launchers whose
     * contract returns that type.
     */
    public final void onActivityResult(Object obj) {
        switch (this.classId) {
            case 0:
                FireChatGroupViewActivity.$r8$lambda$NRa0hLt4eAoRipct42vODGRLJZc(this.activity, (ActivityResult) obj);
                return;
            case 1:
                FireChatGroupViewActivity.$r8$lambda$Gn4ktl5XsafjxXe6WllleEcWxKc(this.activity, (ActivityResult) obj);
                return;
            case 2:
                FireChatGroupViewActivity.$r8$lambda$dJTt8Ii9YZn4wfiPh1XOvHOsYVc(this.activity, (ActivityResult) obj);
                return;
            case 3:
                FireChatGroupViewActivity.$r8$lambda$7zFhsiYHfjZvvDSQW85kpu8EQyo(this.activity, (ActivityResult) obj);
                return;
            case 4:
                FireChatGroupViewActivity.$r8$lambda$AeKdm2_Y8GmTnnx0RdGkPUm_omA(this.activity, (ActivityResult) obj);
                return;
            default:
                FireChatGroupViewActivity.$r8$lambda$fyHILr008dmapYEdGnIFJ6eqx_I(this.activity, (ActivityResult) obj);
                return;
        }
    }
}

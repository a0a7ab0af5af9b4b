package com.caldetec.fireChat;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Success listener for a Void task. It passes the stored activity and string to one of two
 * handlers.
 */
public final /* synthetic */ class FireChatGroupViewActivity$$ExternalSyntheticLambda4 implements OnSuccessListener {
    public final /* synthetic */ int classId;
    public final /* synthetic */ FireChatGroupViewActivity activity;
    public final /* synthetic */ String value;

    public /* synthetic */ FireChatGroupViewActivity$$ExternalSyntheticLambda4(FireChatGroupViewActivity fireChatViewActivity, String originalEn, int i) {
        this.classId = i;
        this.activity = fireChatViewActivity;
        this.value = originalEn;
    }

    public final void onSuccess(Object obj) {
        switch (this.classId) {
            case 0:
                // The Void cast matches the task result; a task yielding another type throws
                // ClassCastException here.
                FireChatGroupViewActivity.$r8$lambda$J3D4VEdSn_TW3yvJmJWP4wdQQac(this.activity, this.value, (Void) obj);
                return;
            default:
                FireChatGroupViewActivity.$r8$lambda$sqXAR1VoJ6M2_Yv_MIQpFWvAmeg(this.activity, this.value, (Void) obj);
                return;
        }
    }
}

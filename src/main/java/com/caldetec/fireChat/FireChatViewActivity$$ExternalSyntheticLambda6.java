package com.caldetec.fireChat;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * Activity result callback for FireChatViewActivity. The id picks one of five result handlers.
 */
public final class FireChatViewActivity$$ExternalSyntheticLambda6 implements ActivityResultCallback {
    public final int $r8$classId;
    public final FireChatViewActivity f$0;

    public FireChatViewActivity$$ExternalSyntheticLambda6(FireChatViewActivity fireChatViewActivity, int i) {
        this.$r8$classId = i;
        this.f$0 = fireChatViewActivity;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        switch (this.$r8$classId) {
            case 0:
                // Every branch casts the result to ActivityResult, so it only suits launchers that
                // deliver that type.
                FireChatViewActivity.$r8$lambda$g0LA2nUPmy3D__qVMp2uI_ItzmI(this.f$0, (ActivityResult) obj);
                return;
            case 1:
                FireChatViewActivity.$r8$lambda$sJnd23PbEROoU6NrTbv6aeKpb3I(this.f$0, (ActivityResult) obj);
                return;
            case 2:
                FireChatViewActivity.$r8$lambda$1LYWPCFG1CDNckzeeiEacTP4_5c(this.f$0, (ActivityResult) obj);
                return;
            case 3:
                FireChatViewActivity.$r8$lambda$Xc0aMAtoF8o3BUSzIfGRFQSj56g(this.f$0, (ActivityResult) obj);
                return;
            default:
                FireChatViewActivity.$r8$lambda$iTLanHZO2koaH60qsnNMhkb_I3A(this.f$0, (ActivityResult) obj);
                return;
        }
    }
}

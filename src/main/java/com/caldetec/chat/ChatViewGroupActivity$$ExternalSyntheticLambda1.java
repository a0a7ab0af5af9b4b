package com.caldetec.chat;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.caldetec.chat.messageSwipe.SwipeControllerActions;

/**
 * One object serves two roles: swipe-to-reply and activity results.
 */
public final class ChatViewGroupActivity$$ExternalSyntheticLambda1 implements SwipeControllerActions, ActivityResultCallback {
    public final int $r8$classId;
    public final ChatViewGroupActivity f$0;

    public ChatViewGroupActivity$$ExternalSyntheticLambda1(ChatViewGroupActivity chatViewGroupActivity, int i) {
        this.$r8$classId = i;
        this.f$0 = chatViewGroupActivity;
    }

    @Override // com.caldetec.chat.messageSwipe.SwipeControllerActions
    public final void showReplyUI(int i) {
        this.f$0.showQuotedMessage(i);
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        // Ids 1 to 5 each have their own result handler; 0 and any other id share the default one.
        switch (this.$r8$classId) {
            case 1:
                ChatViewGroupActivity.$r8$lambda$3XbTuMyrl5qSfUE71kjQDzgNzhU(this.f$0, (ActivityResult) obj);
                return;
            case 2:
                ChatViewGroupActivity.$r8$lambda$Ro2gOIv58GpNl21Ohsp_fwZXSB4(this.f$0, (ActivityResult) obj);
                return;
            case 3:
                ChatViewGroupActivity.$r8$lambda$ratVMxreqDp5I_A4wAbagM2scpk(this.f$0, (ActivityResult) obj);
                return;
            case 4:
                ChatViewGroupActivity.$r8$lambda$2u1g8_FiqDIqRkDFCrCfsYa20jg(this.f$0, (ActivityResult) obj);
                return;
            case 5:
                ChatViewGroupActivity.$r8$lambda$GKFMZ2r9935WCoSft1LaBzHb8So(this.f$0, (ActivityResult) obj);
                return;
            default:
                ChatViewGroupActivity.$r8$lambda$tvTf3opTWX0IpH1_HFnxZU_wisE(this.f$0, (ActivityResult) obj);
                return;
        }
    }
}

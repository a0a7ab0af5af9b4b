package com.caldetec.chat;

import com.caldetec.utils.UploadSingleChatFile;

/**
 * Upload callback that keeps the index given at creation, so each upload reports back with the
 * index it was started for.
 */
public final /* synthetic */ class ChatViewActivity$$ExternalSyntheticLambda6 implements UploadSingleChatFile.UploadedInterface {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ ChatViewActivity f$0;
    public final /* synthetic */ int f$1;

    public /* synthetic */ ChatViewActivity$$ExternalSyntheticLambda6(ChatViewActivity chatViewActivity, int index, int classId) {
        this.$r8$classId = classId;
        this.f$0 = chatViewActivity;
        this.f$1 = index;
    }

    public final void uploaded(boolean isUploaded, String result) {
        // Ids 0 to 2 pick specific handlers and any other id uses the default. isUploaded and
        // result are passed through unchanged.
        switch (this.$r8$classId) {
            case 0:
                ChatViewActivity.$r8$lambda$bmLOMU2_zT8g8EPQ1lYZ_hDQDYk(this.f$0, this.f$1, isUploaded, result);
                return;
            case 1:
                ChatViewActivity.$r8$lambda$A6d9fbAeDslnKi0KCAKyV1A4e_w(this.f$0, this.f$1, isUploaded, result);
                return;
            case 2:
                ChatViewActivity.$r8$lambda$Zr9ZqAj9lI7Udz_LVrvpr0G82og(this.f$0, this.f$1, isUploaded, result);
                return;
            default:
                ChatViewActivity.$r8$lambda$Z36_9GkYCD7MwHm1r4weo09ADQA(this.f$0, this.f$1, isUploaded, result);
                return;
        }
    }
}

package com.caldetec.chat;

import android.view.View;

/**
 * Click listener whose class id picks one of four ChatViewActivity handlers. Ids above 2 all go to
 * the default, and the clicked view is passed through unchanged.
 */
public final /* synthetic */ class ChatViewActivity$$ExternalSyntheticLambda2 implements View.OnClickListener {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ ChatViewActivity f$0;

    public /* synthetic */ ChatViewActivity$$ExternalSyntheticLambda2(ChatViewActivity chatViewActivity, int classId) {
        this.$r8$classId = classId;
        this.f$0 = chatViewActivity;
    }

    public final void onClick(View view) {
        switch (this.$r8$classId) {
            case 0:
                ChatViewActivity.$r8$lambda$I3gZIMc_rOtW9FNFFRNbxTtJpM4(this.f$0, view);
                return;
            case 1:
                ChatViewActivity.$r8$lambda$Bz3A3hN8Eix0fi7ij0phhjBBV4w(this.f$0, view);
                return;
            case 2:
                ChatViewActivity.$r8$lambda$BoYJnKHa_TJKryfDjV94c2gJF2w(this.f$0, view);
                return;
            default:
                ChatViewActivity.$r8$lambda$ATyni67EMoI1lo5Ur2ka28v4yY0(this.f$0, view);
                return;
        }
    }
}

package com.caldetec.chat;

/**
 * Runnable that captures only the activity. Ids 0 to 5 pick specific bodies; any other id runs the
 * last one.
 */
public final /* synthetic */ class ChatViewActivity$$ExternalSyntheticLambda4 implements Runnable {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ ChatViewActivity f$0;

    public /* synthetic */ ChatViewActivity$$ExternalSyntheticLambda4(ChatViewActivity chatViewActivity, int classId) {
        this.$r8$classId = classId;
        this.f$0 = chatViewActivity;
    }

    /**
     * The bodies get nothing but the activity, so any state they need must already be set on it
     * when this runs.
     */
    public final void run() {
        switch (this.$r8$classId) {
            case 0:
                ChatViewActivity.$r8$lambda$jAVDoc91xuFxqx47apt2E0SEgkA(this.f$0);
                return;
            case 1:
                ChatViewActivity.$r8$lambda$SebTK2SHpyWWxL6ZZPPeO3bT_NM(this.f$0);
                return;
            case 2:
                ChatViewActivity.$r8$lambda$agJcx27A02mC_yVk3ysz__YAkbU(this.f$0);
                return;
            case 3:
                ChatViewActivity.$r8$lambda$6deJ7GslDqG1Urqt_JzaUtH4t50(this.f$0);
                return;
            case 4:
                ChatViewActivity.$r8$lambda$7TGMDzIovAYBj05FkN2NXW41GQk(this.f$0);
                return;
            case 5:
                ChatViewActivity.$r8$lambda$fG94FI0IK7mrzPyAJpgvCEBHTz8(this.f$0);
                return;
            default:
                ChatViewActivity.$r8$lambda$ne69em5mf9MVFVh6H1V2BnZSEsA(this.f$0);
                return;
        }
    }
}

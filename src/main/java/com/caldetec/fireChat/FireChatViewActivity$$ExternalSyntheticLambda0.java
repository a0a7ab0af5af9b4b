package com.caldetec.fireChat;

/**
 * One Runnable type serves several FireChatViewActivity callbacks. The class id given at
 * construction picks which one run() calls.
 */
public final class FireChatViewActivity$$ExternalSyntheticLambda0 implements Runnable {
    public final int $r8$classId;
    public final FireChatViewActivity f$0;

    public FireChatViewActivity$$ExternalSyntheticLambda0(FireChatViewActivity fireChatViewActivity, int i) {
        this.$r8$classId = i;
        this.f$0 = fireChatViewActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Ids 0 to 3 map to fixed targets. Any other id, including a negative one, reaches the
        // default target.
        switch (this.$r8$classId) {
            case 0:
                FireChatViewActivity.$r8$lambda$2C973KEyg32UgO8SkpnL_FYRGiQ(this.f$0);
                return;
            case 1:
                FireChatViewActivity.$r8$lambda$_DXEU2MC2NqZ1EgCj7_IgROlwu4(this.f$0);
                return;
            case 2:
                FireChatViewActivity.$r8$lambda$zbIruo9BoacvS9MikuvK8p7bME0(this.f$0);
                return;
            case 3:
                FireChatViewActivity.$r8$lambda$o2n9PO9rEXk2khUe51loKI0Md40(this.f$0);
                return;
            default:
                FireChatViewActivity.$r8$lambda$CGcmEY_uMvuAbr3xlPCmaXlZhXw(this.f$0);
                return;
        }
    }
}

package com.caldetec.fireChat;

/**
 * Runnable over one activity. classId 0 to 3 each select a handler, and any other value, negatives
 * included, runs the default one.
 */
public final /* synthetic */ class FireChatGroupViewActivity$$ExternalSyntheticLambda3 implements Runnable {
    public final /* synthetic */ int classId;
    public final /* synthetic */ FireChatGroupViewActivity activity;

    public /* synthetic */ FireChatGroupViewActivity$$ExternalSyntheticLambda3(FireChatGroupViewActivity activity, int i) {
        this.classId = i;
        this.activity = activity;
    }

    public final void run() {
        // A new case needs a classId that no existing branch already handles.
        switch (this.classId) {
            case 0:
                FireChatGroupViewActivity.$r8$lambda$0RzwzCECAfeMhBSBisZO0Oug9zI(this.activity);
                return;
            case 1:
                FireChatGroupViewActivity.$r8$lambda$4b1zDODUnrMKPD_1LoA5W5a4Sbw(this.activity);
                return;
            case 2:
                FireChatGroupViewActivity.$r8$lambda$VSz0bZ5Wiy3W5hBaZaVKdBcEaZU(this.activity);
                return;
            case 3:
                FireChatGroupViewActivity.$r8$lambda$HVDukdbaLoS1L9jcTNv_hG6Gm_0(this.activity);
                return;
            default:
                FireChatGroupViewActivity.$r8$lambda$PiHfNLLaN4aA3ToXubeHkAv3Z_4(this.activity);
                return;
        }
    }
}

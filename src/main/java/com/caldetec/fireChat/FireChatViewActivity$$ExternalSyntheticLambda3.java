package com.caldetec.fireChat;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Failure callback for Play Services tasks. It holds only an id, so each handler receives the
 * exception alone and no activity reference.
 */
public final class FireChatViewActivity$$ExternalSyntheticLambda3 implements OnFailureListener {
    public final int $r8$classId;

    public FireChatViewActivity$$ExternalSyntheticLambda3(int i) {
        this.$r8$classId = i;
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception exc) {
        // Ids 0 and 10 to 26 go to FireChatViewActivity handlers and 4 to 9 to
        // FireChatGroupViewActivity. Any id above 26 goes to GroupProfileActivity.
        switch (this.$r8$classId) {
            case 0:
                FireChatViewActivity.$r8$lambda$2AQyVEPmnp3LHoInWy389hjZpv4(exc);
                return;
            case 1:
                exc.getLocalizedMessage();
                return;
            case 2:
                exc.getLocalizedMessage();
                return;
            case 3:
                exc.getLocalizedMessage();
                return;
            case 4:
                FireChatGroupViewActivity.$r8$lambda$j8aT2ZAXTpk6l6g2ej0PLt6oG5I(exc);
                return;
            case 5:
                FireChatGroupViewActivity.$r8$lambda$RyiJUC06B9CnhcweQ098FPjGnvI(exc);
                return;
            case 6:
                FireChatGroupViewActivity.$r8$lambda$twtjclvbs56_uxKp2bal0OM0qYU(exc);
                return;
            case 7:
                FireChatGroupViewActivity.$r8$lambda$u9zLcscakgnp3roNPnlLBkGdnzg(exc);
                return;
            case 8:
                FireChatGroupViewActivity.$r8$lambda$SAahm9mAY_PpdncFB61jLHZKmOY(exc);
                return;
            case 9:
                FireChatGroupViewActivity.$r8$lambda$9jBUFhNjeqU7Ql2eHBqdDSkgD_4(exc);
                return;
            case 10:
                FireChatViewActivity.$r8$lambda$_am1KGj3WDWa6sGNrX8WO8Cu79Y(exc);
                return;
            case 11:
                FireChatViewActivity.$r8$lambda$oaUs6TKTWOOtNdG75mtvyiOrL8s(exc);
                return;
            case 12:
                FireChatViewActivity.$r8$lambda$if3QK10AvdsZ0450n9BopJoYuIk(exc);
                return;
            case 13:
                FireChatViewActivity.$r8$lambda$n78SANaKjKybcUpGqmAZMXe2qSw(exc);
                return;
            case 14:
                FireChatViewActivity.$r8$lambda$wVMIoyTbiJaIS1VbVhYRs_zZuvA(exc);
                return;
            case 15:
                FireChatViewActivity.$r8$lambda$gEPjwZpfFdfaNBlYawTr1RLL1rk(exc);
                return;
            case 16:
                FireChatViewActivity.$r8$lambda$JobFYSMfQg3rMUyjX3pHSucrMrg(exc);
                return;
            case 17:
                FireChatViewActivity.$r8$lambda$4EtuIWghohxdBKC2sSbqFF_7ST4(exc);
                return;
            case 18:
                FireChatViewActivity.$r8$lambda$E59J0IYwGapWLpIqbKsy3_we9_E(exc);
                return;
            case 19:
                FireChatViewActivity.$r8$lambda$4PcM_hrPOSCbZj4wJ65CFWDoA1E(exc);
                return;
            case 20:
                FireChatViewActivity.$r8$lambda$vzNh_Euz6PpBy9KCZPPyyfWtXmo(exc);
                return;
            case 21:
                FireChatViewActivity.$r8$lambda$0CiKjZA5YeG_F4HuA8TBPbJz7hg(exc);
                return;
            case 22:
                FireChatViewActivity.$r8$lambda$kG62U7Wi_aNqQynRibwDuwaBd1A(exc);
                return;
            case 23:
                FireChatViewActivity.$r8$lambda$vpi3pBV6ntwRRlx8sOghNeYTO4Y(exc);
                return;
            case 24:
                FireChatViewActivity.$r8$lambda$ez2v_z45ke4BbV_I9BL39VyDfsE(exc);
                return;
            case 25:
                FireChatViewActivity.$r8$lambda$FD5tTWiam0vl0Q1W2Y0w_5Ts7Pw(exc);
                return;
            case 26:
                FireChatViewActivity.$r8$lambda$1enpoxGDpLvuUmqkPQ9v7zaErV0(exc);
                return;
            default:
                GroupProfileActivity.$r8$lambda$yIJbmogH2vqyrfSCvEeThik_aAY(exc);
                return;
        }
    }
}

package com.caldetec.registration;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.caldetec.adapter.AgreementAdapter;
import com.mukeshsolanki.OnOtpCompletionListener;

/**
 * Routes three callback types to activity handlers picked by the index fixed at construction. One
 * instance serves one purpose, and the index decides which handler runs.
 */
public final class PrimaryUserRegistrationActivity$$ExternalSyntheticLambda0 implements ActivityResultCallback, OnOtpCompletionListener, AgreementAdapter.AgreementInterface {
    public final int switching_field;
    public final PrimaryUserRegistrationActivity f$0;

    public PrimaryUserRegistrationActivity$$ExternalSyntheticLambda0(PrimaryUserRegistrationActivity primaryUserRegistrationActivity, int i) {
        this.switching_field = i;
        this.f$0 = primaryUserRegistrationActivity;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        // Indices 0 to 9 each have their own result handler. Any other index, including 10, runs
        // the last one, so an index meant for the OTP or remove callbacks would land there if this
        // instance were registered for results.
        switch (this.switching_field) {
            case 0:
                PrimaryUserRegistrationActivity.$r8$lambda$Z918k7AJmZb_6ANAwxyLGrKDuGI(this.f$0, (ActivityResult) obj);
                return;
            case 1:
                PrimaryUserRegistrationActivity.$r8$lambda$hMTOk21FLsomA8bhX251L4KI3bU(this.f$0, (ActivityResult) obj);
                return;
            case 2:
                PrimaryUserRegistrationActivity.$r8$lambda$lmYwGB3at7EBd8Xvuu2JVZHkcts(this.f$0, (ActivityResult) obj);
                return;
            case 3:
                PrimaryUserRegistrationActivity.$r8$lambda$IlDMI_BBYUiMnJTBKwJl3YAYJuA(this.f$0, (ActivityResult) obj);
                return;
            case 4:
                PrimaryUserRegistrationActivity.$r8$lambda$z1ie2ItgxkVFUaCAQ8Nr_j3rKLg(this.f$0, (ActivityResult) obj);
                return;
            case 5:
                PrimaryUserRegistrationActivity.$r8$lambda$lw5ORhtcTmmMp_VT1lVA8gK9BIs(this.f$0, (ActivityResult) obj);
                return;
            case 6:
                PrimaryUserRegistrationActivity.$r8$lambda$rsOYQRa46tkPNXc8QLkZZtRprR4(this.f$0, (ActivityResult) obj);
                return;
            case 7:
                PrimaryUserRegistrationActivity.$r8$lambda$RwVjB2iD4_72OPntE9pPR3cWCuE(this.f$0, (ActivityResult) obj);
                return;
            case 8:
                PrimaryUserRegistrationActivity.$r8$lambda$an_6_I0iW1waz6WQ6UYhr9S2mVo(this.f$0, (ActivityResult) obj);
                return;
            case 9:
                PrimaryUserRegistrationActivity.$r8$lambda$8F98CaIsLN14ik9UStHla7WreOA(this.f$0, (ActivityResult) obj);
                return;
            default:
                PrimaryUserRegistrationActivity.$r8$lambda$gIm_952RqzRv30w0rlD_pVr3KRE(this.f$0, (ActivityResult) obj);
                return;
        }
    }

    @Override // com.mukeshsolanki.OnOtpCompletionListener
    public final void onOtpCompleted(String str) {
        // Only index 11 has its own OTP handler, and every other index runs the fallback.
        switch (this.switching_field) {
            case 11:
                PrimaryUserRegistrationActivity.$r8$lambda$HVg3WD7QcwOsbaypp8kbEVBdsSk(this.f$0, str);
                return;
            default:
                PrimaryUserRegistrationActivity.$r8$lambda$XYgT8sDrx13qSuOrkK54cHnASYg(this.f$0, str);
                return;
        }
    }

    @Override // com.caldetec.adapter.AgreementAdapter.AgreementInterface
    public final void clickRemove(String str) {
        // Only index 13 has its own remove handler, and every other index runs the fallback.
        switch (this.switching_field) {
            case 13:
                PrimaryUserRegistrationActivity.$r8$lambda$ZdnUmL1kJpzJqpE6JrnzGkGD8C4(this.f$0, str);
                return;
            default:
                PrimaryUserRegistrationActivity.$r8$lambda$N8NPTkhBC4_Va0oud2rM7W_0Aak(this.f$0, str);
                return;
        }
    }
}

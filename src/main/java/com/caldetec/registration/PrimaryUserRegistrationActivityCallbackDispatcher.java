/*
 * Serves as one callback object for three kinds of event on the registration screen: activity
 * results, a completed OTP entry and an agreement item's remove click. A final id set at
 * construction picks which activity handler each event reaches, so the id must match the role the
 * instance is registered for. Every handler is a static method that receives the activity and the
 * event's value.
 */
package com.caldetec.registration;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.caldetec.adapter.AgreementAdapter;
import com.mukeshsolanki.OnOtpCompletionListener;

public final class PrimaryUserRegistrationActivityCallbackDispatcher implements ActivityResultCallback, OnOtpCompletionListener, AgreementAdapter.AgreementInterface {
    public final int switching_field;
    public final PrimaryUserRegistrationActivity activity;

    public PrimaryUserRegistrationActivityCallbackDispatcher(PrimaryUserRegistrationActivity primaryUserRegistrationActivity, int i) {
        this.switching_field = i;
        this.activity = primaryUserRegistrationActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        // Ids 0 to 9 pick the profile, ID-proof and address-proof camera, gallery and file
        // handlers, plus the profile crop handler. Any other id, 11 or 13 included, ends in the
        // email-account handler.
        switch (this.switching_field) {
            case 0:
                // The cast to ActivityResult relies on the launcher delivering that type; any
                // other object throws ClassCastException.
                PrimaryUserRegistrationActivity.onProfileCameraResult(this.activity, (ActivityResult) obj);
                return;
            case 1:
                PrimaryUserRegistrationActivity.onProfileGalleryResult(this.activity, (ActivityResult) obj);
                return;
            case 2:
                PrimaryUserRegistrationActivity.onProfileFileResult(this.activity, (ActivityResult) obj);
                return;
            case 3:
                PrimaryUserRegistrationActivity.onProfileCropResult(this.activity, (ActivityResult) obj);
                return;
            case 4:
                PrimaryUserRegistrationActivity.onIdProofCameraResult(this.activity, (ActivityResult) obj);
                return;
            case 5:
                PrimaryUserRegistrationActivity.onIdProofGalleryResult(this.activity, (ActivityResult) obj);
                return;
            case 6:
                PrimaryUserRegistrationActivity.onIdProofFileResult(this.activity, (ActivityResult) obj);
                return;
            case 7:
                PrimaryUserRegistrationActivity.onAddressProofCameraResult(this.activity, (ActivityResult) obj);
                return;
            case 8:
                PrimaryUserRegistrationActivity.onAddressProofGalleryResult(this.activity, (ActivityResult) obj);
                return;
            case 9:
                PrimaryUserRegistrationActivity.onAddressProofFileResult(this.activity, (ActivityResult) obj);
                return;
            default:
                PrimaryUserRegistrationActivity.onEmailAccountResult(this.activity, (ActivityResult) obj);
                return;
        }
    }

    @Override
    public final void onOtpCompleted(String str) {
        // Only id 11 reaches the mobile handler; every other id, including those used for activity
        // results, goes to the email OTP handler.
        switch (this.switching_field) {
            case 11:
                PrimaryUserRegistrationActivity.onMobileOtpCompleted(this.activity, str);
                return;
            default:
                PrimaryUserRegistrationActivity.onEmailOtpCompleted(this.activity, str);
                return;
        }
    }

    @Override
    public final void clickRemove(String str) {
        // Id 13 goes to the ID-proof remove handler; any other id goes to the address-proof one,
        // with the clicked item's string passed on.
        switch (this.switching_field) {
            case 13:
                PrimaryUserRegistrationActivity.onIdProofRemoveClick(this.activity, str);
                return;
            default:
                PrimaryUserRegistrationActivity.onAddressProofRemoveClick(this.activity, str);
                return;
        }
    }
}

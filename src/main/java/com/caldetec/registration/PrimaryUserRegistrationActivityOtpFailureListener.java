/*
 * Failure listener for a Google Play services Task that hands the exception to one of two activity
 * handlers. switching_field 0 goes to onSmsRetrieverFailure and any other value to
 * onPhoneSignInFailure. Because one class serves both tasks, the id given at construction decides
 * which handler runs.
 */
package com.caldetec.registration;

import com.google.android.gms.tasks.OnFailureListener;

public final class PrimaryUserRegistrationActivityOtpFailureListener implements OnFailureListener {
    public final int switching_field;
    public final PrimaryUserRegistrationActivity activity;

    public PrimaryUserRegistrationActivityOtpFailureListener(PrimaryUserRegistrationActivity primaryUserRegistrationActivity, int i) {
        this.switching_field = i;
        this.activity = primaryUserRegistrationActivity;
    }

    @Override
    public final void onFailure(Exception exc) {
        switch (this.switching_field) {
            case 0:
                PrimaryUserRegistrationActivity.onSmsRetrieverFailure(this.activity, exc);
                return;
            default:
                PrimaryUserRegistrationActivity.onPhoneSignInFailure(this.activity, exc);
                return;
        }
    }
}

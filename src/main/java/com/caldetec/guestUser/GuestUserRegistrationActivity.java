package com.caldetec.guestUser;

import android.view.View;

import com.caldetec.login.LoginActivity;

/**
 * A guest's sign-up: the login's mobile number and OTP steps; cancelling the OTP closes the screen.
 */
public class GuestUserRegistrationActivity extends LoginActivity {

    {
        is_guest_otp = true;
    }

    public static void onViewClicked(View view) {
        onLoginViewClicked(view);
    }

    public void dailogCancel() {
        otpDialogFragment.dismiss();
        finish();
    }
}

// Stand-in for the OTP view library (com.github.mukeshsolanki:android-otpview-pinview, not served here).
package com.mukeshsolanki;

public interface OnOtpCompletionListener {
    void onOtpCompleted(String otp);
}

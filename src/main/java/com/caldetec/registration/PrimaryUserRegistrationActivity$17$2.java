/*
 * Handles the encrypted reply that ends the OTP step. On success it shows the member form, hides
 * the OTP and type-choice panels, and copies the mobile number with its country code, the email,
 * or both from the login screen into the registration form, locking each copied field. On failure
 * it only shows the server message as a short toast and leaves every panel as it was.
 */
package com.caldetec.registration;

import android.view.View;
import android.widget.Toast;

import com.caldetec.networkResponce.CommonResponse;
import com.caldetec.utils.GzipUtils;
import com.caldetec.utils.VariableBag;
import com.google.gson.Gson;

class PrimaryUserRegistrationActivity$17$2 implements Runnable {
    public final String val$encData;
    public final PrimaryUserRegistrationActivity$17 this$1;

    public PrimaryUserRegistrationActivity$17$2(PrimaryUserRegistrationActivity$17 outer, String str) {
        this.this$1 = outer;
        this.val$encData = str;
    }

    @Override
    public final void run() {
        try {
            // Decryption and parsing come before stopLoading, so if either throws, the loading
            // indicator is not stopped here.
            CommonResponse responseData = new Gson().fromJson(GzipUtils.decrypt(this.val$encData), CommonResponse.class);
            this.this$1.this$0.tools.stopLoading();
            if (responseData.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                this.this$1.this$0.scroll_main_member.setVisibility(View.VISIBLE);
                this.this$1.this$0.lin_otp.setVisibility(View.GONE);
                this.this$1.this$0.lyt_choose_type.setVisibility(View.GONE);
                // Without MainblockResponce the mobile is locked. Mode "1" locks the mobile, "2"
                // locks the email and hides iv_pick, and any other value locks both.
                if (this.this$1.this$0.MainblockResponce == null || this.this$1.this$0.MainblockResponce.getOtp_at_registration_time().equalsIgnoreCase("1")) {
                    // Strips the characters - + . ^ : and comma from the selected code, so "+91"
                    // parses to 91. Any other non-digit makes parseInt throw, which is rethrown as
                    // RuntimeException.
                    this.this$1.this$0.registrationActivityCcp.setCountryForPhoneCode(Integer.parseInt(this.this$1.this$0.loginActivityCcp.getSelectedCountryCodeWithPlus().replaceAll("[-+.^:,]", "")));
                    // The mobile text is copied untrimmed, unlike the email, which is trimmed.
                    this.this$1.this$0.registrationActivityEt_mobile.setText(this.this$1.this$0.loginActivityEtLoginMobileEmail.getText().toString());
                    // Disabling the picker and the field together keeps the copied number from
                    // being edited on the registration form.
                    this.this$1.this$0.registrationActivityCcp.setClickable(false);
                    this.this$1.this$0.registrationActivityEt_mobile.setEnabled(false);
                    this.this$1.this$0.registrationActivityCcp.setEnabled(false);
                } else if (this.this$1.this$0.MainblockResponce.getOtp_at_registration_time().equalsIgnoreCase("2")) {
                    this.this$1.this$0.registrationActivityEt_email.setText(this.this$1.this$0.loginActivityEtLoginEmail.getText().toString().trim());
                    this.this$1.this$0.registrationActivityEt_email.setClickable(false);
                    this.this$1.this$0.registrationActivityEt_email.setEnabled(false);
                    // iv_pick is hidden in each branch that locks the email, never in the
                    // mobile-only branch.
                    this.this$1.this$0.iv_pick.setVisibility(View.GONE);
                } else {
                    // The code is parsed as in the mobile-only branch, for example "+1" gives 1;
                    // the email is then locked as in mode "2".
                    this.this$1.this$0.registrationActivityCcp.setCountryForPhoneCode(Integer.parseInt(this.this$1.this$0.loginActivityCcp.getSelectedCountryCodeWithPlus().replaceAll("[-+.^:,]", "")));
                    this.this$1.this$0.registrationActivityEt_mobile.setText(this.this$1.this$0.loginActivityEtLoginMobileEmail.getText().toString());
                    this.this$1.this$0.registrationActivityCcp.setClickable(false);
                    this.this$1.this$0.registrationActivityEt_mobile.setEnabled(false);
                    this.this$1.this$0.registrationActivityCcp.setEnabled(false);
                    this.this$1.this$0.registrationActivityEt_email.setText(this.this$1.this$0.loginActivityEtLoginEmail.getText().toString().trim());
                    this.this$1.this$0.registrationActivityEt_email.setClickable(false);
                    this.this$1.this$0.registrationActivityEt_email.setEnabled(false);
                    this.this$1.this$0.iv_pick.setVisibility(View.GONE);
                }
            } else {
                // Failure changes no visibility, so whatever panel is showing stays.
                Toast.makeText(this.this$1.this$0, responseData.getMessage(), 0).show();
            }
        } catch (Exception e) {
            // Decryption and parsing errors are wrapped the same way as the parseInt failure
            // above.
            throw new RuntimeException(e);
        }
    }
}

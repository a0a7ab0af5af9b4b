/*
 * Handles the encrypted server reply that opens the OTP step: it decrypts and parses the reply,
 * stops the loading indicator and shows the server message as a short toast. On success it swaps
 * the login and setup panels for the OTP panel and picks which OTP views to show from
 * MainblockResponce. It then starts either setUpFireBaseSMS or the SMS listener, fills the mobile
 * and email labels, and attaches the OTP listener. On failure it shows the login panel again.
 */
package com.caldetec.registration;

import android.view.View;
import android.widget.Toast;

import com.caldetec.networkResponce.CommonResponse;
import com.caldetec.utils.GzipUtils;
import com.caldetec.utils.VariableBag;
import com.google.gson.Gson;

class PrimaryUserRegistrationActivity$13$1 implements Runnable {
    public final String val$encData;
    public final PrimaryUserRegistrationActivity$13 this$1;

    public PrimaryUserRegistrationActivity$13$1(PrimaryUserRegistrationActivity$13 outer, String str) {
        this.this$1 = outer;
        this.val$encData = str;
    }

    @Override
    public final void run() {
        try {
            // GzipUtils.decrypt turns val$encData back into JSON text, which Gson maps onto
            // CommonResponse.
            CommonResponse responseData = new Gson().fromJson(GzipUtils.decrypt(this.val$encData), CommonResponse.class);
            this.this$1.this$0.tools.stopLoading();
            Toast.makeText(this.this$1.this$0, responseData.getMessage(), 0).show();
            if (responseData.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                this.this$1.this$0.lin_login.setVisibility(View.GONE);
                this.this$1.this$0.linSetUp.setVisibility(View.GONE);
                this.this$1.this$0.lin_otp.setVisibility(View.VISIBLE);
                // A null MainblockResponce or mode "0" leaves both OTP views as they were; "1"
                // shows only mobile, "2" only email, and any other value shows both.
                if (this.this$1.this$0.MainblockResponce != null && !this.this$1.this$0.MainblockResponce.getOtp_at_registration_time().equalsIgnoreCase("0")) {
                    if (this.this$1.this$0.MainblockResponce.getOtp_at_registration_time().equalsIgnoreCase("1")) {
                        this.this$1.this$0.lytOTPMobileView.setVisibility(View.VISIBLE);
                        this.this$1.this$0.lytOTPEmailView.setVisibility(View.GONE);
                    } else if (this.this$1.this$0.MainblockResponce.getOtp_at_registration_time().equalsIgnoreCase("2")) {
                        this.this$1.this$0.lytOTPMobileView.setVisibility(View.GONE);
                        this.this$1.this$0.lytOTPEmailView.setVisibility(View.VISIBLE);
                    } else {
                        this.this$1.this$0.lytOTPMobileView.setVisibility(View.VISIBLE);
                        this.this$1.this$0.lytOTPEmailView.setVisibility(View.VISIBLE);
                    }
                }
                // setUpFireBaseSMS is called with false when the server sets the flag; otherwise
                // startSMSListener runs instead, never both.
                if (responseData.isIs_firebase()) {
                    this.this$1.this$0.setUpFireBaseSMS(false);
                } else {
                    this.this$1.this$0.startSMSListener();
                }
                this.this$1.this$0.OTPDialogFragOtpView.setFocusable(true);
                this.this$1.this$0.OTPDialogFragOtpView.requestFocus();
                // The label text is the selected code, a space and the trimmed input, for example
                // "+91 9876543210".
                this.this$1.this$0.OTPDialogFragEtMobileRegister.setText(this.this$1.this$0.loginActivityCcp.getSelectedCountryCodeWithPlus() + " " + this.this$1.this$0.loginActivityEtLoginMobileEmail.getText().toString().trim());
                this.this$1.this$0.OTPDialogFragEtEmailRegister.setText(this.this$1.this$0.loginActivityEtLoginEmail.getText().toString().trim());
                this.this$1.this$0.setUpOtpListener();
                // Returning here keeps the failure branch below from hiding the OTP panel again.
                return;
            }
            this.this$1.this$0.lin_login.setVisibility(View.VISIBLE);
            this.this$1.this$0.linSetUp.setVisibility(View.GONE);
            this.this$1.this$0.lin_otp.setVisibility(View.GONE);
        } catch (Exception e) {
            // Any decrypt, parse or view error leaves run as an unchecked RuntimeException
            // wrapping the cause.
            throw new RuntimeException(e);
        }
    }
}

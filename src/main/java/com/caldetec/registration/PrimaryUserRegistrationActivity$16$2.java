/*
 * Handles the encrypted reply to a pincode check: after decrypting, parsing and stopping the
 * loading indicator, success reveals zipcodeCheckBox, while failure shows the server message as a
 * long toast and clears registrationActivityEt_pincode so the rejected value does not stay in the
 * field.
 */
package com.caldetec.registration;

import android.view.View;
import android.widget.Toast;

import com.caldetec.networkResponce.CommonResponse;
import com.caldetec.utils.GzipUtils;
import com.caldetec.utils.VariableBag;
import com.google.gson.Gson;

class PrimaryUserRegistrationActivity$16$2 implements Runnable {
    public final String val$encData;
    public final PrimaryUserRegistrationActivity$16 this$1;

    public PrimaryUserRegistrationActivity$16$2(PrimaryUserRegistrationActivity$16 outer, String str) {
        this.this$1 = outer;
        this.val$encData = str;
    }

    @Override
    public final void run() {
        try {
            CommonResponse responseData = new Gson().fromJson(GzipUtils.decrypt(this.val$encData), CommonResponse.class);
            this.this$1.this$0.tools.stopLoading();
            if (responseData.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                this.this$1.this$0.zipcodeCheckBox.setVisibility(View.VISIBLE);
            } else {
                Toast.makeText(this.this$1.this$0, responseData.getMessage(), 1).show();
                this.this$1.this$0.registrationActivityEt_pincode.setText("");
            }
        } catch (Exception e) {
            // Any decrypt, parse or view failure leaves run as an unchecked RuntimeException
            // wrapping the cause.
            throw new RuntimeException(e);
        }
    }
}

package com.caldetec.NewProfile;

import androidx.fragment.app.Fragment;

import com.caldetec.baseclass.BaseActivityClass;
import com.caldetec.login.LoginActivity;
import com.caldetec.login.OTPDialogFragment;
import com.caldetec.utils.Tools;
import com.caldetec.utils.VariableBag;

/**
 * The profile's contact details: a changed mobile number is confirmed with an OTP sent to it.
 */
public class ContactInfoFragment extends Fragment {

    public String mobileStr, countryCode;
    public OTPDialogFragment otpDialogFragment;

    // Asks for an OTP to the new number ("0" SMS, "1" call, "2" email) and shows the OTP dialog.
    public void onUpdateCall(String otpType) {
        BaseActivityClass activity = (BaseActivityClass) requireActivity();
        LoginActivity.call(activity, activity.getCallSociety().sendOtp("user_login", mobileStr, countryCode, otpType), response -> {
            otpDialogFragment = new OTPDialogFragment(this, mobileStr, countryCode, true, true, response, true, true);
            otpDialogFragment.show(getChildFragmentManager(), "otp");
        });
    }

    public void callNetwork(String otp) {
        BaseActivityClass activity = (BaseActivityClass) requireActivity();
        LoginActivity.call(activity, activity.getCallSociety().verifyOtp("user_verify", mobileStr, countryCode, otp,
                activity.preferenceManager.getKeyValueString(VariableBag.TOKEN)), response -> {
            otpDialogFragment.dismiss();
            Tools.toast(activity, response.getMessage(), VariableBag.SUCCESS);
        });
    }
}

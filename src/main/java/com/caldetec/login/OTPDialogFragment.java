/*
 * Shows a full-screen dialog that collects a six-box OTP for a phone number, runs a 30-second
 * resend countdown and forwards the code or a resend request to the screen that opened it. Flags
 * pick the receiver: contactInfoFragment when isFromEdit is set, otherwise
 * GuestUserRegistrationActivity when is_guest_otp is set, otherwise LoginActivity. onCreateView
 * binds views and fills labels, and onViewCreated then wires the validator and buttons and starts
 * the first countdown. When a countdown finishes, preference values decide which resend, call and
 * email options appear. Constructor arguments are written to and read back from saved state, so a
 * recreated dialog keeps them.
 */
package com.caldetec.login;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldetec.NewProfile.ContactInfoFragment;
import com.caldetec.R;
import com.caldetec.guestUser.GuestUserRegistrationActivity;
import com.caldetec.networkResponce.CommonResponse;
import com.caldetec.utils.PreferenceManager;
import com.caldetec.utils.Tools;
import com.caldetec.utils.VariableBag;
import com.google.android.material.textfield.TextInputEditText;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Length;
import com.mukeshsolanki.OtpView;

import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

@SuppressLint({"NonConstantResourceId"})
public class OTPDialogFragment extends DialogFragment implements Validator.ValidationListener {

    // Set true by onDoneClick and set back to false when validation fails or the OTP is too short;
    // a successful validation leaves it true.
    public boolean isVerifyClick = false;

    @BindView(R.id.OTPDialogFragBtn_resend_register)
    public AppCompatTextView OTPDialogFragBtn_resend_register;

    @BindView(R.id.OTPDialogFragCancel_bt)
    public Button OTPDialogFragCancel_bt;

    @BindView(R.id.lin_top_view)
    public LinearLayout lin_top_view;

    @BindView(R.id.OTPDialogFragDone_btn)
    public Button OTPDialogFragDone_btn;

    // The only field the Validator checks. The disabled number field must hold 8 to 15 characters,
    // or verification stops and this message shows on the field.
    @Length(min = 8, max = 15, message = "Enter valid mobile number")
    @BindView(R.id.OTPDialogFragEt_mobile_register)
    public TextInputEditText OTPDialogFragEt_mobile_register;

    @BindView(R.id.OTPDialogFragIv_truemobile_register)
    public ImageView OTPDialogFragIv_truemobile_register;

    @BindView(R.id.OTPDialogFragLlResend)
    public LinearLayout OTPDialogFragLlResend;

    @BindView(R.id.OTPDialogFragOtp_view)
    public OtpView OTPDialogFragOtp_view;

    @BindView(R.id.OTPDialogFragTVRelexWeWillAuto)
    public TextView OTPDialogFragTVRelexWeWillAuto;

    @BindView(R.id.OTPDialogFragTvCountryCode)
    public TextView OTPDialogFragTvCountryCode;

    @BindView(R.id.OTPDialogFragTvOTPVerification)
    public TextView OTPDialogFragTvOTPVerification;

    @BindView(R.id.OTPDialogFragTvPleseEnterOTPBelow)
    public TextView OTPDialogFragTvPleseEnterOTPBelow;

    @BindView(R.id.OTPDialogFragTvWalletMsg)
    public TextView OTPDialogFragTvWalletMsg;

    @BindView(R.id.OTPDialogFragTv_coundown_otp)
    public TextView OTPDialogFragTv_coundown_otp;

    @BindView(R.id.OTPDialogFragTvBtn_call_otp)
    public AppCompatTextView OTPDialogFragTvBtn_call_otp;

    @BindView(R.id.OTPDialogFragTvBtn_email_otp)
    public AppCompatTextView OTPDialogFragTvBtn_email_otp;

    @BindView(R.id.OTPDialogFragTvOr)
    public AppCompatTextView OTPDialogFragTvOr;

    @BindView(R.id.lin_call_otp)
    public LinearLayout lin_call_otp;

    @BindView(R.id.lin_email_otp)
    public LinearLayout lin_email_otp;

    @BindView(R.id.lyt_resend)
    public LinearLayout lyt_resend;
    // Created in onViewCreated, so onDoneClick can only validate after the view exists.
    private Validator validator;
    // When true, resend and verify go to contactInfoFragment instead of an activity.
    public boolean isFromEdit = false;
    public boolean isMobileNoChange = false;
    // Supplies the wallet balance that setData shows when isMobileNoChange is set.
    public CommonResponse commonResponse = null;
    // Needed whenever isFromEdit is true; after recreation onCreate takes it from
    // getParentFragment.
    public ContactInfoFragment contactInfoFragment;
    private PreferenceManager preferenceManager;
    // Allow the call and email options to appear when a countdown ends, subject to the preference
    // checks in onFinish.
    public boolean is_voice_otp = false, is_email_otp = false;
    public boolean is_guest_otp = false;
    private String mobileStr;
    private String countryCode;
    // Holds the most recent countdown so onDestroyView can cancel it.
    private CountDownTimer timer;

    private void countDownTimer() {
        // Counts down 30000 ms, calling onTick about once a second with the time left.
        timer = new CountDownTimer(30000, 1000) {
            @Override
            public void onTick(long l) {
                // Formats the time left as mm:ss; for example l = 29000 gives minutes 0 and
                // seconds 29, so "00:29".
                @SuppressLint("DefaultLocale") String str = String.format(Locale.getDefault(), "%02d:%02d", new Object[]{Long.valueOf(TimeUnit.MILLISECONDS.toMinutes(l) % 60), Long.valueOf(TimeUnit.MILLISECONDS.toSeconds(l) % 60)});
                OTPDialogFragTv_coundown_otp.setText(str);
            }

            @SuppressLint("SetTextI18n")
            public void onFinish() {
                // The icon is hidden only when OTP_ON_EMAIL is "0", OTP_ON_TEXT is not "0" and
                // IS_FIREBASE is false, the same combination that hides it in onViewCreated.
                if (!preferenceManager.getKeyValueString(VariableBag.OTP_ON_EMAIL).equalsIgnoreCase("0") ||
                        preferenceManager.getKeyValueString(VariableBag.OTP_ON_TEXT).equalsIgnoreCase("0") ||
                        preferenceManager.getKeyValueBoolean(VariableBag.IS_FIREBASE)) {
                    OTPDialogFragIv_truemobile_register.setVisibility(View.VISIBLE);
                } else {
                    OTPDialogFragIv_truemobile_register.setVisibility(View.GONE);
                }
                OTPDialogFragLlResend.setVisibility(View.VISIBLE);

                if (is_email_otp) {
                    // The email option needs is_email_otp plus OTP_ON_TEXT and OTP_ON_EMAIL both
                    // equal to "0"; any other case hides it.
                    if (preferenceManager.getKeyValueString(VariableBag.OTP_ON_TEXT).equalsIgnoreCase("0") &&
                            preferenceManager.getKeyValueString(VariableBag.OTP_ON_EMAIL).equalsIgnoreCase("0")) {
                        lin_email_otp.setVisibility(View.VISIBLE);
                    } else {
                        lin_email_otp.setVisibility(View.GONE);
                    }
                } else {
                    lin_email_otp.setVisibility(View.GONE);
                }

                if (is_voice_otp) {
                    // The call option needs is_voice_otp and OTP_ON_CALL equal to "0".
                    if (preferenceManager.getKeyValueString(VariableBag.OTP_ON_CALL).equalsIgnoreCase("0")) {
                        lin_call_otp.setVisibility(View.VISIBLE);
                    } else {
                        lin_call_otp.setVisibility(View.GONE);
                    }
                } else {
                    lin_call_otp.setVisibility(View.GONE);
                }

                // The resend row shows for every OTP_ON_TEXT value except "2".
                if (!preferenceManager.getKeyValueString(VariableBag.OTP_ON_TEXT).equalsIgnoreCase("2")) {
                    lyt_resend.setVisibility(View.VISIBLE);
                } else {
                    lyt_resend.setVisibility(View.GONE);
                }
                // The last tick comes before zero, so the label is set to 00:00 here.
                OTPDialogFragTv_coundown_otp.setText("00:00");
            }
        }.start();
    }

    private void setColorTheme() {
        // Every colour comes from a string resource parsed by Color.parseColor, so those strings
        // must hold colour values such as #RRGGBB.
        lin_top_view.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(getString(R.string.progressBarColor))));
        OTPDialogFragTvOTPVerification.setTextColor(Color.parseColor(getString(R.string.textSecondaryColor)));
        OTPDialogFragTVRelexWeWillAuto.setTextColor(Color.parseColor(getString(R.string.textSecondaryColor)));

        OTPDialogFragTvCountryCode.setTextColor(Color.parseColor(getString(R.string.textPrimaryColor)));
        OTPDialogFragEt_mobile_register.setTextColor(Color.parseColor(getString(R.string.textPrimaryColor)));
        OTPDialogFragEt_mobile_register.setHintTextColor(Color.parseColor(getString(R.string.textPrimaryColor)));
        Tools.setImageViewTint(getActivity(), OTPDialogFragIv_truemobile_register, getString(R.string.colorPrimary));
        OTPDialogFragTvPleseEnterOTPBelow.setTextColor(Color.parseColor(getString(R.string.textPrimaryColor)));

        OTPDialogFragOtp_view.setLineColor(Color.parseColor(getString(R.string.colorPrimary)));
        OTPDialogFragTv_coundown_otp.setTextColor(Color.parseColor(getString(R.string.textPrimaryColor)));

        OTPDialogFragTvWalletMsg.setTextColor(Color.parseColor(getString(R.string.textPrimaryColor)));

        OTPDialogFragCancel_bt.setTextColor(Color.parseColor(getString(R.string.textPrimaryColor)));
        Tools.setButtonBackTint(getActivity(), OTPDialogFragCancel_bt, getString(R.string.grey_500));
        OTPDialogFragDone_btn.setTextColor(Color.parseColor(getString(R.string.textSecondaryColor)));
        Tools.setButtonBackTint(getActivity(), OTPDialogFragDone_btn, getString(R.string.colorPrimary));
    }

    @SuppressLint("SetTextI18n")
    private void setData() {
        OTPDialogFragTvOTPVerification.setText(preferenceManager.getJSONKeyStringObject("otp_verification"));
        OTPDialogFragTVRelexWeWillAuto.setText(preferenceManager.getJSONKeyStringObject("relax_we_will_automatically_validate_otp"));
        OTPDialogFragTvPleseEnterOTPBelow.setText(preferenceManager.getJSONKeyStringObject("please_enter_OTP_below"));
        OTPDialogFragBtn_resend_register.setText(preferenceManager.getJSONKeyStringObject("resend_code"));
        OTPDialogFragTvBtn_call_otp.setText(preferenceManager.getJSONKeyStringObject("call_for_OTP"));
        OTPDialogFragTvBtn_email_otp.setText(preferenceManager.getJSONKeyStringObject("email_for_OTP"));
        OTPDialogFragTvOr.setText(preferenceManager.getJSONKeyStringObject("or"));

        OTPDialogFragCancel_bt.setText(preferenceManager.getJSONKeyStringObject("cancel"));

        if (isMobileNoChange) {
            OTPDialogFragTVRelexWeWillAuto.setVisibility(View.GONE);

            // The wallet line shows only when a balance is present and parses above zero. For
            // example "12.50" gives 12.5, which shows it; "0" leaves the view as it was.
            if (commonResponse != null && commonResponse.getAvailableBalance() != null && Float.parseFloat(commonResponse.getAvailableBalance()) > 0) {
                OTPDialogFragTvWalletMsg.setVisibility(View.VISIBLE);
                // Builds "<my_wallet> : <currency> <balance>", a blank line, then the transfer
                // message.
                OTPDialogFragTvWalletMsg.setText(new StringBuilder().append(preferenceManager.getJSONKeyStringObject("my_wallet"))
                        .append(" : ").append(preferenceManager.getKeyValueString(VariableBag.CURRENCY)).append(" ")
                        .append(commonResponse.getAvailableBalance()).append("\n\n")
                        .append(preferenceManager.getJSONKeyStringObject("wallet_transfer_msg")));
            }
        } else {
            OTPDialogFragTvWalletMsg.setVisibility(View.GONE);
            OTPDialogFragTVRelexWeWillAuto.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // A dialog the system recreates comes back through the empty constructor, so what the
        // other constructors set is read back from its saved state.
        if (bundle != null) {
            mobileStr = bundle.getString("mobileStr");
            countryCode = bundle.getString("countryCode");
            // Array indices must match the order written in onSaveInstanceState: voice, email,
            // guest, fromEdit, mobileNoChange.
            boolean[] flags = bundle.getBooleanArray("flags");
            is_voice_otp = flags[0];
            is_email_otp = flags[1];
            is_guest_otp = flags[2];
            isFromEdit = flags[3];
            isMobileNoChange = flags[4];
            commonResponse = (CommonResponse) bundle.getSerializable("commonResponse");
            // The edit flow shows this dialog from the contact fragment's own fragment manager.
            if (isFromEdit) {
                contactInfoFragment = (ContactInfoFragment) getParentFragment();
            }
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("mobileStr", mobileStr);
        outState.putString("countryCode", countryCode);
        // contactInfoFragment is not saved; onCreate finds it again through getParentFragment.
        outState.putBooleanArray("flags", new boolean[]{is_voice_otp, is_email_otp, is_guest_otp, isFromEdit, isMobileNoChange});
        outState.putSerializable("commonResponse", commonResponse);
    }

    @Override
    public void onDestroyView() {
        // Stops further ticks and finish calls, which would otherwise write to views that are
        // being torn down.
        timer.cancel();
        super.onDestroyView();
    }

    @SuppressLint("CheckResult")
    @Nullable
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        // Inflated without attaching; the dialog machinery adds the returned view itself.
        View inflate = layoutInflater.inflate(R.layout.otp_dialog, viewGroup, false);
        preferenceManager = new PreferenceManager(requireActivity());
        // Binding must come before setData, which writes to the bound views.
        ButterKnife.bind(this, inflate);
        // Sets six OTP input boxes.
        OTPDialogFragOtp_view.setItemCount(6);
        setData();
        return inflate;
    }

    @NonNull
    public Dialog onCreateDialog(Bundle bundle) {
        Dialog onCreateDialog = super.onCreateDialog(bundle);
        // Requests window feature 1 (Window.FEATURE_NO_TITLE); features must be requested before
        // the dialog's content is set.
        onCreateDialog.getWindow().requestFeature(1);
        return onCreateDialog;
    }

    @SuppressLint("WrongThread")
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Stretches the window to full screen with a transparent background, so only the
            // layout's own drawing shows.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @OnClick({R.id.OTPDialogFragBtn_resend_register})
    @SuppressLint("SetTextI18n")
    public void OTPDialogFragBtn_resend_register() {
        // Hides the resend options until the new countdown finishes and onFinish shows them again.
        OTPDialogFragLlResend.setVisibility(View.GONE);
        // after thirdty second counter completed at time of resebd code hit service
        if (!isFromEdit) {
            // Passes "0" for this button; the call and email buttons pass "1" and "2" along the
            // same routes. The cast throws ClassCastException if the host activity is of another
            // type.
            if (is_guest_otp) {
                ((GuestUserRegistrationActivity) requireActivity()).callForOtp(false, "0");
            } else {
                ((LoginActivity) requireActivity()).callForOtp(false, "0");
            }
        } else {
            // In the edit flow the dialog closes before the contact fragment sends the request.
            dismiss();
            contactInfoFragment.onUpdateCall("0");
        }
        // Restarts the 30-second countdown on every path, including after dismiss.
        countDownTimer();
    }

    @OnClick({R.id.OTPDialogFragTvBtn_call_otp})
    @SuppressLint("SetTextI18n")
    public void OTPDialogFragTvBtn_call_otp() {
        OTPDialogFragLlResend.setVisibility(View.GONE);
        if (!isFromEdit) {
            if (is_guest_otp) {
                ((GuestUserRegistrationActivity) requireActivity()).callForOtp(false, "1");
            } else {
                ((LoginActivity) requireActivity()).callForOtp(false, "1");
            }
        } else {
            dismiss();
            contactInfoFragment.onUpdateCall("1");
        }

        countDownTimer();
    }

    @OnClick({R.id.OTPDialogFragTvBtn_email_otp})
    @SuppressLint("SetTextI18n")
    public void OTPDialogFragTvBtn_email_otp() {
        OTPDialogFragLlResend.setVisibility(View.GONE);
        if (!isFromEdit) {
            if (is_guest_otp) {
                ((GuestUserRegistrationActivity) requireActivity()).callForOtp(false, "2");
            } else {
                ((LoginActivity) requireActivity()).callForOtp(false, "2");
            }
        } else {
            dismiss();
            contactInfoFragment.onUpdateCall("2");
        }
        countDownTimer();
    }

    @OnClick({R.id.OTPDialogFragIv_close_register})
    public void iv_close() {
        OTPDialogFragment.this.dismiss();
    }

    // Verify button: runs validation of the entered OTP
    void onDoneClick(View view) {
        if (!isVerifyClick) {
            isVerifyClick = true;
        }
        // Saripaar checks the annotated fields, then calls onValidationSucceeded or
        // onValidationFailed.
        validator.validate();
    }

    @SuppressLint("SetTextI18n")
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Uses the custom enter and exit animation; getDialog must not be null here or
        // requireNonNull throws.
        Objects.requireNonNull(getDialog()).getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        // The number is shown read-only, so it cannot be edited in this dialog.
        OTPDialogFragEt_mobile_register.setText(mobileStr);
        OTPDialogFragEt_mobile_register.setEnabled(false);
        OTPDialogFragEt_mobile_register.setFocusable(false);

        // Hides the country code, auto-validate text and icon for the same preference combination
        // that onFinish uses to hide the icon.
        if (preferenceManager.getKeyValueString(VariableBag.OTP_ON_EMAIL).equalsIgnoreCase("0") &&
                !preferenceManager.getKeyValueString(VariableBag.OTP_ON_TEXT).equalsIgnoreCase("0") &&
                !preferenceManager.getKeyValueBoolean(VariableBag.IS_FIREBASE)) {
            OTPDialogFragTvCountryCode.setVisibility(View.GONE);
            OTPDialogFragTVRelexWeWillAuto.setVisibility(View.GONE);
            OTPDialogFragIv_truemobile_register.setVisibility(View.GONE);
        } else {
            OTPDialogFragTvCountryCode.setText(countryCode);
        }

        validator = new Validator(this);
        validator.setValidationListener(this);
        // Done clicks go through OTPDialogFragmentClickDispatcher with index 0.
        OTPDialogFragDone_btn.setOnClickListener(new OTPDialogFragmentClickDispatcher(this, 0));

        // Completing every box clicks Done, so a full OTP takes the same path as tapping Verify.
        OTPDialogFragOtp_view.setOtpCompletionListener(s -> OTPDialogFragDone_btn.performClick());
        OTPDialogFragDone_btn.setText(preferenceManager.getJSONKeyStringObject("verify"));

        OTPDialogFragCancel_bt.setOnClickListener(v -> {
            // A guest cancel is handed to the activity; other flows just dismiss.
            if (is_guest_otp) {
                ((GuestUserRegistrationActivity) requireActivity()).dailogCancel();
            } else {
                dismiss();
            }
        });

        // First countdown; the resend, call and email buttons start the later ones.
        countDownTimer();
    }

    public void onValidationSucceeded() {
        // Reads the OTP view's text; requireNonNull throws if it is null.
        String otp = Objects.requireNonNull(OTPDialogFragOtp_view.getText()).toString();
        // Accepts any trimmed code longer than 3 characters. For example "12345" is sent, while
        // "123" gets the toast and clears isVerifyClick.
        if (otp.trim().length() > 3) {
            if (!isFromEdit) {
                if (is_guest_otp) {
                    ((GuestUserRegistrationActivity) requireActivity()).callNetwork(otp);
                } else {
                    ((LoginActivity) requireActivity()).callNetwork(otp);
                }
            } else {
                // The edit flow sends the code to the contact fragment; the dialog stays open.
                contactInfoFragment.callNetwork(otp);
            }
        } else {
            isVerifyClick = false;
            Tools.toast(getActivity(), preferenceManager.getJSONKeyStringObject("enter_valid_OTP"), 1);
        }
    }

    @SuppressLint("WrongConstant")
    public void onValidationFailed(List<ValidationError> list) {
        // Shows each error on its field, but only on TextInputEditText views; errors on other
        // views are dropped.
        for (ValidationError validationError : list) {
            View view = validationError.getView();
            String collatedErrorMessage = validationError.getCollatedErrorMessage(getActivity());
            if (view instanceof TextInputEditText) {
                ((TextInputEditText) view).setError(collatedErrorMessage);
            }
        }
        // Lets the user try Verify again.
        isVerifyClick = false;
    }

    @SuppressLint("SetTextI18n")
    public void setOtp(String otp) {
        // Fills the OTP boxes; any exception, such as the view not being bound yet, is printed and
        // ignored.
        try {
            OTPDialogFragOtp_view.setText(otp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Used when the system recreates the dialog; fields keep their defaults until onCreate
    // restores them from the bundle.
    public OTPDialogFragment() {
    }

    // Guest or login flow; isFromEdit stays false, so the activity receives the calls.
    public OTPDialogFragment(String mobileStr, String countryCode, boolean is_voice_otp, boolean is_email_otp, boolean is_guest_otp) {
        this.mobileStr = mobileStr;
        this.countryCode = countryCode;
        this.is_voice_otp = is_voice_otp;
        this.is_email_otp = is_email_otp;
        this.is_guest_otp = is_guest_otp;
    }

    // Leaves is_guest_otp false, so the host must be LoginActivity.
    public OTPDialogFragment(String mobileStr, String countryCode, boolean is_voice_otp, boolean is_email_otp) {
        this.mobileStr = mobileStr;
        this.countryCode = countryCode;
        this.is_voice_otp = is_voice_otp;
        this.is_email_otp = is_email_otp;
    }

    // The parameter order here is is_email_otp then is_voice_otp, the reverse of the other
    // constructors; is_guest_otp stays false.
    public OTPDialogFragment(ContactInfoFragment contactInfoFragment,
                             String mobileStr, String countryCode, boolean isFromEdit,
                             boolean isMobileNoChange, CommonResponse commonResponse, boolean is_email_otp, boolean is_voice_otp) {
        this.contactInfoFragment = contactInfoFragment;
        this.mobileStr = mobileStr;
        this.countryCode = countryCode;
        this.isFromEdit = isFromEdit;
        this.isMobileNoChange = isMobileNoChange;
        this.commonResponse = commonResponse;
        this.is_voice_otp = is_voice_otp;
        this.is_email_otp = is_email_otp;
    }
}

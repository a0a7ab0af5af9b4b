/*
 * Drives the mobile number sign-in. onLoginViewClicked checks and stores the number and country
 * code. callForOtp asks the common server for an OTP and opens the OTP dialog. callNetwork
 * verifies the code, then either saves the session for the dashboard or sends the number to
 * registration. Every server reply passes through call, which runs the request off the UI thread
 * and hands only a status "200" reply to the given action. mobileStr, countryCode and
 * otpDialogFragment carry state between these steps, so a number must be chosen before either
 * request runs.
 */
package com.caldetec.login;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.caldetec.R;
import com.caldetec.activity.DashBoardActivity;
import com.caldetec.baseclass.BaseActivityClass;
import com.caldetec.contryCodePicker.CountryCodePicker;
import com.caldetec.network.RestCall;
import com.caldetec.network.RestClient;
import com.caldetec.networkResponce.LoginResponse;
import com.caldetec.registration.PrimaryUserRegistrationActivity;
import com.caldetec.utils.GzipUtils;
import com.caldetec.utils.PreferenceManager;
import com.caldetec.utils.Tools;
import com.caldetec.utils.VariableBag;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.tasks.Task;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * The app's start: a logged-in user goes on to the dashboard; anyone else signs in with the mobile
 * number and the OTP the server sends to it.
 */
public class LoginActivity extends BaseActivityClass {

    /**
     * setLabels fills this title, the number hint and the button text from the stored language
     * JSON.
     */
    @BindView(R.id.loginActivityTvTitle)
    public TextView loginActivityTvTitle;

    @BindView(R.id.loginActivityCcp)
    public CountryCodePicker loginActivityCcp;

    /**
     * onLoginViewClicked trims this text and accepts 8 to 15 characters.
     */
    @BindView(R.id.loginActivityEtLoginMobileEmail)
    public TextInputEditText loginActivityEtLoginMobileEmail;

    @BindView(R.id.loginActivityBtnGetOtp)
    public Button loginActivityBtnGetOtp;

    /**
     * Stays false for member login. A subclass's instance initializer runs after this field
     * initializer, so the guest screen's true is kept. onViewReady and callForOtp then read it.
     */
    public boolean is_guest_otp = false;
    /**
     * Null until the first OTP request shows the dialog, or until a recreated screen finds it by
     * the "otp" tag. smsReceiver checks for null, but callNetwork's dismiss expects the dialog to
     * exist.
     */
    public OTPDialogFragment otpDialogFragment;
    /**
     * Set together by onLoginViewClicked and saved across recreation. Both server requests send
     * them as they are.
     */
    public String mobileStr, countryCode;
    /**
     * True once smsReceiver is registered. It stops onLoginTaskComplete from registering a second
     * time. It also stops onDestroy from unregistering a receiver that was never registered, which
     * unregisterReceiver rejects with an exception.
     */
    private boolean isSmsListening = false;

    // An SMS the retriever hands over fills the OTP cells, which then verify by themselves.
    public final BroadcastReceiver smsReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // String.valueOf turns a missing extra into the text "null", which has no digits, so
            // the match fails instead of throwing. The first six digits in a row are taken, so
            // "code 482913 valid" gives 482913.
            Matcher otp = Pattern.compile("\\d{6}").matcher(String.valueOf(intent.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)));
            if (otp.find() && otpDialogFragment != null) {
                otpDialogFragment.setOtp(otp.group());
            }
        }
    };

    @Override
    public int getContentView() {
        return R.layout.activity_login;
    }

    @Override
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        // A stored user id means the user is already logged in. The dashboard opens, and the
        // return skips all login setup.
        if (!preferenceManager.getRegisteredUserId().isEmpty()) {
            startActivity(new Intent(this, DashBoardActivity.class));
            finish();
            return;
        }
        // A screen the system recreates while the OTP dialog is up keeps the number it asked for
        // and the dialog, which comes back by itself.
        if (savedInstanceState != null) {
            mobileStr = savedInstanceState.getString("mobileStr");
            countryCode = savedInstanceState.getString("countryCode");
            otpDialogFragment = (OTPDialogFragment) getSupportFragmentManager().findFragmentByTag("otp");
        }
        // Labels first come from the language JSON already stored, and again once the fresh values
        // arrive below.
        setLabels();
        // Guest sign-up and member login give the button's click dispatcher different ids.
        loginActivityBtnGetOtp.setOnClickListener(new LoginClickDispatcher(is_guest_otp ? 10 : 0));
        // Requests the push token. callNetwork sends whatever is stored under TOKEN, which
        // onLoginTaskResult writes.
        FirebaseMessaging.getInstance().getToken()
                .addOnSuccessListener(new LoginTargetSuccessDispatcher(this, 0))
                .addOnFailureListener(new LoginFailureDispatcher(this, 1))
                .addOnCanceledListener(new LoginCancelDispatcher(this, 0));
        // Fetches the texts for the stored language id, stores them as JSON, then relabels the
        // screen.
        call(this, getCallCommon().getLanguageValues("getLanguageValues", preferenceManager.getLanguageId()), response -> {
            preferenceManager.setKeyValueString(PreferenceManager.LANGUAGE_JSON, new Gson().toJson(response.languageJson));
            setLabels();
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the number and code the restored OTP dialog was sent for; onViewReady reads them
        // back.
        outState.putString("mobileStr", mobileStr);
        outState.putString("countryCode", countryCode);
    }

    @Override
    protected void onDestroy() {
        if (isSmsListening) {
            unregisterReceiver(smsReceiver);
        }
        super.onDestroy();
    }

    private void setLabels() {
        loginActivityTvTitle.setText(preferenceManager.getJSONKeyStringObject("login"));
        loginActivityEtLoginMobileEmail.setHint(preferenceManager.getJSONKeyStringObject("mobile_number"));
        loginActivityBtnGetOtp.setText(preferenceManager.getJSONKeyStringObject("get_OTP"));
    }

    // The common server, reached before any society is known.
    private RestCall getCallCommon() {
        // A service is built for each request, using the common URL and the main key.
        return RestClient.createService(RestCall.class, VariableBag.COMMON_URL, VariableBag.MAIN_KEY, "", "");
    }

    /**
     * Runs a call whose reply is a LoginResponse; a "200" reply goes to onSuccess on the UI thread,
     * any other reply or failure is shown as a toast.
     */
    public static void call(Activity activity, Observable<String> observable, Action1<LoginResponse> onSuccess) {
        // The request runs on an io thread and results arrive on a new thread. Each callback
        // therefore moves to the UI thread before it touches views or the action.
        observable.subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                activity.runOnUiThread(() -> Tools.toast(activity, e.getMessage(), VariableBag.ERROR));
            }

            @Override
            public void onNext(String encData) {
                activity.runOnUiThread(() -> {
                    try {
                        // Decryption, parsing and the status read all sit inside the try. A bad
                        // reply or a missing status therefore becomes an error toast, not a crash.
                        LoginResponse response = new Gson().fromJson(GzipUtils.decrypt(encData), LoginResponse.class);
                        // Status is compared as text, ignoring case. Any other value toasts the
                        // server's message.
                        if (response.getStatus().equalsIgnoreCase("200")) {
                            onSuccess.call(response);
                        } else {
                            Tools.toast(activity, response.getMessage(), VariableBag.ERROR);
                        }
                    } catch (Exception e) {
                        Tools.toast(activity, e.getMessage(), VariableBag.ERROR);
                    }
                });
            }
        });
    }

    /**
     * Asks the server for an OTP to the mobile number: "0" by SMS, "1" by a voice call, "2" by
     * email. The first request opens the OTP dialog; later ones come from its resend options.
     */
    public void callForOtp(boolean isFirst, String otpType) {
        // Every successful request stores the three OTP_ON values from the reply, shows the
        // message and starts the SMS retriever again.
        call(this, getCallCommon().sendOtp("user_login", mobileStr, countryCode, otpType), response -> {
            preferenceManager.setKeyValueString(VariableBag.OTP_ON_TEXT, response.otpOnText);
            preferenceManager.setKeyValueString(VariableBag.OTP_ON_CALL, response.otpOnCall);
            preferenceManager.setKeyValueString(VariableBag.OTP_ON_EMAIL, response.otpOnEmail);
            Tools.toast(this, response.getMessage(), VariableBag.SUCCESS);
            Task<Void> smsRetriever = SmsRetriever.getClient(this).startSmsRetriever();
            // Only the first request attaches success, failure and complete listeners and opens
            // the dialog. A resend attaches only a failure listener.
            if (isFirst) {
                smsRetriever.addOnSuccessListener(new LoginSuccessDispatcher(0))
                        .addOnFailureListener(new LoginFailureDispatcher(this, 0))
                        .addOnCompleteListener(new LoginCompleteDispatcher(this, 0));
                otpDialogFragment = new OTPDialogFragment(mobileStr, countryCode, true, true, is_guest_otp);
                // onViewReady looks up the "otp" tag to reattach this dialog after recreation.
                otpDialogFragment.show(getSupportFragmentManager(), "otp");
            } else {
                smsRetriever.addOnFailureListener(new LoginFailureDispatcher(this, 2));
            }
        });
    }

    /**
     * Verifies the OTP. A registered user's ids, society, server, language and profile are kept
     * and the dashboard opens; a number with no user yet goes on to registration.
     */
    public void callNetwork(String otp) {
        call(this, getCallCommon().verifyOtp("user_verify", mobileStr, countryCode, otp, preferenceManager.getKeyValueString(VariableBag.TOKEN)), response -> {
            // The dialog closes for both outcomes. This relies on otpDialogFragment being set,
            // which holds once an OTP was requested.
            otpDialogFragment.dismiss();
            // A null or empty user id means the number has no account yet. Registration receives
            // the number and code, and this screen stays open.
            if (response.userId == null || response.userId.isEmpty()) {
                startActivity(new Intent(this, PrimaryUserRegistrationActivity.class)
                        .putExtra("mobile", mobileStr).putExtra("country_code", countryCode));
                return;
            }
            // Session values are stored before the dashboard starts, so it can read them from
            // preferences.
            preferenceManager.setKeyValueString(PreferenceManager.USER_ID, response.userId);
            preferenceManager.setKeyValueString(PreferenceManager.SOCIETY_ID, response.societyId);
            preferenceManager.setKeyValueString(PreferenceManager.SOCIETY_NAME, response.societyName);
            preferenceManager.setKeyValueString(PreferenceManager.UNIT_ID, response.unitId);
            preferenceManager.setKeyValueString(PreferenceManager.BLOCK_ID, response.blockId);
            preferenceManager.setKeyValueString(PreferenceManager.FLOOR_ID, response.floorId);
            preferenceManager.setKeyValueString(PreferenceManager.BASE_URL, response.baseUrl);
            preferenceManager.setKeyValueString(PreferenceManager.API_KEY, response.apiKey);
            preferenceManager.setKeyValueString(PreferenceManager.LANGUAGE_ID, response.languageId);
            preferenceManager.setKeyValueString(PreferenceManager.LANGUAGE_JSON, new Gson().toJson(response.languageJson));
            preferenceManager.setKeyValueString(VariableBag.USER_Mobile, mobileStr);
            preferenceManager.setKeyValueString(VariableBag.Country_Code, countryCode);
            preferenceManager.setKeyValueString(PreferenceManager.USER_NAME, response.userFullName);
            preferenceManager.setKeyValueString("userType", response.userType);
            preferenceManager.setKeyValueString(VariableBag.USER_PROFILE, response.userProfilePic);
            preferenceManager.setKeyValueString(VariableBag.BLOCK_NAME, response.blockName);
            preferenceManager.setKeyValueString(VariableBag.CURRENCY, response.currency);
            preferenceManager.setKeyValueBoolean(VariableBag.TEAM_REGISTRATION_ON_OFF, response.teamRegistrationOnOff);
            preferenceManager.setKeyValueBoolean(VariableBag.IS_FIREBASE, response.isIs_firebase());
            // finish removes login from the back stack, so Back from the dashboard does not return
            // here.
            startActivity(new Intent(this, DashBoardActivity.class));
            finish();
        });
    }

    // The "get OTP" button: a valid mobile number asks for the first OTP.
    public static void onLoginViewClicked(View view) {
        // The view's context is cast to LoginActivity, so the handler fits only views inside this
        // screen or a subclass.
        LoginActivity activity = (LoginActivity) view.getContext();
        String mobile = String.valueOf(activity.loginActivityEtLoginMobileEmail.getText()).trim();
        // Only the trimmed length is checked, from 8 to 15 inclusive. A 10-character number passes
        // and 7 characters are rejected.
        if (mobile.length() < 8 || mobile.length() > 15) {
            Tools.toast(activity, activity.preferenceManager.getJSONKeyStringObject("please_enter_valid_mobile_number"), VariableBag.ERROR);
            return;
        }
        activity.mobileStr = mobile;
        // The code keeps its leading plus sign and is sent as-is to both requests.
        activity.countryCode = activity.loginActivityCcp.getSelectedCountryCodeWithPlus();
        // true opens the OTP dialog, and "0" asks for the code by SMS.
        activity.callForOtp(true, "0");
    }

    public static void onLoginTaskResult(LoginActivity activity, String token) {
        // Stores the push token that callNetwork sends along with the OTP.
        activity.preferenceManager.setKeyValueString(VariableBag.TOKEN, token);
    }

    public static void onLoginTaskSuccess(Void unused) {
        Tools.log("LoginActivity", "SMS retriever started");
    }

    // Once the retriever runs, its SMS broadcasts are listened to until the screen closes.
    public static void onLoginTaskComplete(LoginActivity activity, Task task) {
        // Registers only after a successful start, and only once, however often the retriever
        // restarts.
        if (task.isSuccessful() && !activity.isSmsListening) {
            IntentFilter filter = new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION);
            // From API 33 the overload with an export flag is used; earlier versions take the
            // two-argument form.
            if (Build.VERSION.SDK_INT >= 33) {
                activity.registerReceiver(activity.smsReceiver, filter, Context.RECEIVER_EXPORTED);
            } else {
                activity.registerReceiver(activity.smsReceiver, filter);
            }
            activity.isSmsListening = true;
        }
    }

    public static void onLoginTaskFailure(LoginActivity activity, Exception e) {
        Tools.log("LoginActivity", "SMS retriever failed: " + e.getMessage());
    }

    public static void onSecondLoginTaskFailure(LoginActivity activity, Exception e) {
        Tools.log("LoginActivity", "push token failed: " + e.getMessage());
    }

    public static void onThirdLoginTaskFailure(LoginActivity activity, Exception e) {
        Tools.log("LoginActivity", "SMS retriever restart failed: " + e.getMessage());
    }

    public static void onLoginTaskCanceled(LoginActivity activity) {
        Tools.log("LoginActivity", "push token canceled");
    }
}

/*
 * Walks the OTP login starting from the launcher intent. launch builds the manifest's launcher
 * activity and waits until its labels load or it finishes at once. askForOtp enters a number and
 * waits for the OTP dialog fragment to resume, after which tests feed it the code the backend
 * generated. A correct code finishes the login, starts the dashboard and stores the user, so the
 * next launch finishes immediately. Other tests cover number validation, a wrong code, the three
 * resend routes after the countdown, an SMS Retriever broadcast and a rotation.
 */
package com.caldetec.login;

import static com.caldetec.TestHost.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.caldetec.R;
import com.caldetec.activity.DashBoardActivity;
import com.caldetec.utils.PreferenceManager;
import com.caldetec.utils.VariableBag;
import com.google.android.gms.auth.api.phone.SmsRetriever;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private static final String MOBILE = "9876543210";
    private Backend backend;

    @Before
    public void setUp() {
        backend = Backend.start(0);
        // No user is stored in preferences, so each launch begins at the login form.
        VariableBag.COMMON_URL = backend.baseUrl();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void otpFromTheLauncherOpensTheDashboardAndTheNextStartGoesStraightThere() throws Exception {
        LoginActivity activity = launch();
        OTPDialogFragment dialog = askForOtp(activity, MOBILE);
        // The countdown starts at 00:30; 00:29 is accepted because a second may pass before the
        // check.
        assertTrue(dialog.OTPDialogFragTv_coundown_otp.getText().toString().matches("00:(30|29)"));
        assertEquals(MOBILE, dialog.OTPDialogFragEt_mobile_register.getText().toString());

        for (char digit : backend.login.otps.get(MOBILE).toCharArray()) {
            // Typed one digit at a time; the last digit completes the code and starts
            // verification.
            dialog.OTPDialogFragOtp_view.append(String.valueOf(digit));
        }
        waitUntil(activity::isFinishing);
        assertEquals(DashBoardActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        PreferenceManager preferenceManager = new PreferenceManager(activity);
        // The stored ids, URL and name come from the backend's login reply.
        assertEquals("101", preferenceManager.getRegisteredUserId());
        assertEquals("7", preferenceManager.getSocietyId());
        assertEquals(backend.baseUrl(), preferenceManager.getBaseUrl());
        assertEquals("Ravi Kumar", preferenceManager.getUserName());

        LoginActivity again = launch();
        // With a user now stored, the launcher screen finishes without showing the form.
        assertTrue(again.isFinishing());
        assertEquals(DashBoardActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void badNumbersWrongOtpAndResendsKeepTheLoginUntilTheSmsCodeArrives() throws Exception {
        LoginActivity activity = launch();
        activity.loginActivityBtnGetOtp.performClick();
        assertEquals("Please enter a valid mobile number", ShadowToast.getTextOfLatestToast());
        activity.loginActivityEtLoginMobileEmail.setText("98765");
        activity.loginActivityBtnGetOtp.performClick();
        assertEquals("Please enter a valid mobile number", ShadowToast.getTextOfLatestToast());
        // Neither the empty nor the five-digit entry reaches the backend.
        assertTrue(backend.login.requests.isEmpty());

        OTPDialogFragment dialog = askForOtp(activity, MOBILE);
        String otp = backend.login.otps.get(MOBILE);
        // Picks a code sure to differ from the real one: 222222 if the real code is 111111, else
        // 111111.
        dialog.OTPDialogFragOtp_view.setText(otp.equals("111111") ? "222222" : "111111");
        waitUntil(() -> "Invalid OTP".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong code only shows a toast; the login stays open.
        assertFalse(activity.isFinishing());

        for (int id : new int[]{R.id.OTPDialogFragBtn_resend_register, R.id.OTPDialogFragTvBtn_call_otp, R.id.OTPDialogFragTvBtn_email_otp}) {
            // The resend row is hidden while the countdown runs, and each resend restarts it.
            assertEquals(View.GONE, dialog.OTPDialogFragLlResend.getVisibility());
            // Advances the main looper clock by the full 30 seconds so the timer reaches 00:00.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
            assertEquals("00:00", dialog.OTPDialogFragTv_coundown_otp.getText().toString());
            int asked = backend.login.requests.size();
            dialog.getView().findViewById(id).performClick();
            waitUntil(() -> backend.login.requests.size() == asked + 1);
        }
        // Requests are recorded as number and route: the first ask and the resend use 0, the call
        // 1, the email 2.
        assertEquals(List.of(MOBILE + ":0", MOBILE + ":0", MOBILE + ":1", MOBILE + ":2"), backend.login.requests);

        Application app = RuntimeEnvironment.getApplication();
        // The code arrives inside SMS text and the screen extracts it, so the login completes with
        // nothing typed.
        app.sendBroadcast(new Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "Your OTP is " + backend.login.otps.get(MOBILE)));
        waitUntil(activity::isFinishing);
        assertEquals(DashBoardActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theOtpDialogOutlivesARotation() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        askForOtp(controller.get(), MOBILE);
        // recreate destroys and rebuilds the activity, so the dialog must be restored by the
        // fragment manager.
        LoginActivity activity = controller.recreate().get();
        // The restored fragment is found by its "otp" tag and keeps the entered number.
        OTPDialogFragment dialog = (OTPDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("otp");
        assertEquals(MOBILE, dialog.OTPDialogFragEt_mobile_register.getText().toString());
        dialog.OTPDialogFragOtp_view.setText(backend.login.otps.get(MOBILE));
        waitUntil(activity::isFinishing);
        assertEquals(DashBoardActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** The manifest's launcher activity, started as the launcher starts it; its labels loaded. */
    private static LoginActivity launch() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        // Either an already logged-in user makes the activity finish, or the form's title shows
        // once the labels are loaded.
        waitUntil(() -> activity.isFinishing() || "Login".equals(activity.loginActivityTvTitle.getText().toString()));
        return activity;
    }

    private static OTPDialogFragment askForOtp(LoginActivity activity, String mobile) throws InterruptedException {
        activity.loginActivityEtLoginMobileEmail.setText(mobile);
        activity.loginActivityBtnGetOtp.performClick();
        // Waiting for the resumed state ensures the dialog's views exist before the test reads
        // them.
        waitUntil(() -> activity.otpDialogFragment != null && activity.otpDialogFragment.isResumed());
        return activity.otpDialogFragment;
    }

}

/*
 * Tests primary member registration for a number with no account. The first test goes from the
 * launcher's login, where a correct OTP starts this screen, through a second OTP inside it, the
 * pin code check, block, floor and unit pickers, a profile photo via camera and crop, and an ID
 * proof file. It ends by checking the fields and file parts the backend received. The second test
 * checks that a wrong OTP keeps the form hidden and that an unserved pin code is cleared. Helpers
 * drain the main looper after clicks, pick rows from list dialogs and answer activities started
 * for a result after checking their class.
 */
package com.caldetec.registration;

import static com.caldetec.TestHost.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.caldetec.PickFileActivity;
import com.caldetec.R;
import com.caldetec.activity.ClickImageActivity;
import com.caldetec.cropProfile.CropResultActivity;
import com.caldetec.login.LoginActivity;
import com.caldetec.utils.VariableBag;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Stream;

import backend.Backend;
import backend.Request;

@RunWith(RobolectricTestRunner.class)
public class PrimaryUserRegistrationActivityTest {

    private static final String MOBILE = "9123456780";
    private final Application app = RuntimeEnvironment.getApplication();
    private Backend backend;

    @Before
    public void setUp() {
        backend = Backend.start(0);
        VariableBag.COMMON_URL = backend.baseUrl();
        // Granted up front so the photo and file flows start their activities without a permission
        // prompt.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void newNumberFromTheLauncherRegistersWithUnitPhotoAndDocument() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        login.loginActivityEtLoginMobileEmail.setText(MOBILE);
        login.loginActivityBtnGetOtp.performClick();
        waitUntil(() -> login.otpDialogFragment != null && login.otpDialogFragment.isResumed());
        login.otpDialogFragment.OTPDialogFragOtp_view.setText(backend.login.otps.get(MOBILE));
        // For an unregistered number, a correct OTP makes the login start this registration
        // screen.
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        PrimaryUserRegistrationActivity a = otpStep(shadowOf(login).getNextStartedActivity());
        // The number is shown with the default "+91" code, which is also sent as country_code.
        assertEquals("+91 " + MOBILE, a.OTPDialogFragEtMobileRegister.getText().toString());
        a.OTPDialogFragOtpView.setText(backend.login.otps.get(MOBILE));
        waitUntil(() -> a.scroll_main_member.getVisibility() == View.VISIBLE);
        // After the OTP the mobile field is locked, so the verified number cannot change.
        assertFalse(a.registrationActivityEt_mobile.isEnabled());

        a.registrationActivityEt_first_name.setText("Ravi");
        a.registrationActivityEt_last_name.setText("Shah");
        a.registrationActivityEt_pincode.setText("380015");
        // The checkbox appears only after the backend accepts the pin code.
        waitUntil(() -> a.zipcodeCheckBox.getVisibility() == View.VISIBLE);
        pick(a.registrationActivityTv_block, 1);
        pick(a.registrationActivityTv_floor, 0);
        pick(a.registrationActivityTv_unit, 0);
        // Block row 1, floor row 0 and unit row 0 give "B-101", sent later as ids 2, 21 and 201.
        assertEquals("B-101", a.registrationActivityTv_unit.getText().toString());

        a.registrationActivityIv_profile.performClick();
        // Item 0 of the photo chooser starts ClickImageActivity, as the next deliver asserts.
        choose(0);
        String photo = app.getCacheDir() + "/me.jpg";
        // A three-byte file is enough for the upload to carry a real file part.
        Files.write(Paths.get(photo), new byte[]{1, 2, 3});
        deliver(a, ClickImageActivity.class, new Intent().putExtra("onPhotoTaken", photo));
        // The camera result leads to the crop screen, whose result sets the profile photo.
        deliver(a, CropResultActivity.class, new Intent().putExtra("img", photo));
        a.registrationActivityTv_id_proof.performClick();
        // Item 2 of the chooser opens the file picker instead of the camera.
        choose(2);
        deliver(a, PickFileActivity.class, new Intent().putExtra("filePath", photo));
        assertEquals(1, a.registrationActivityRecy_id_proof.getAdapter().getItemCount());

        a.registrationActivityBtn_submit.performClick();
        waitUntil(a::isFinishing);
        assertEquals("Registration sent to the society for approval", ShadowToast.getTextOfLatestToast());
        Request member = backend.registration.members.get(0);
        assertEquals(List.of("Ravi", "Shah", MOBILE, "+91", "380015", "2", "21", "201", "0"), Stream.of("user_first_name", "user_last_name",
                "user_mobile", "country_code", "pincode", "block_id", "floor_id", "unit_id", "user_type").map(member.fields::get).toList());
        // The profile photo and the single indexed ID proof are the only file parts, in that
        // order.
        assertEquals(List.of("user_profile_pic", "id_proof[0]"), member.files.stream().map(u -> u.partName).toList());
    }

    @Test
    public void wrongOtpKeepsTheOtpStepAndAnUnservedPinCodeIsCleared() throws Exception {
        // Started directly with a "+44" code to check the screen takes the code from the extra.
        PrimaryUserRegistrationActivity a = otpStep(new Intent(app, PrimaryUserRegistrationActivity.class).putExtra("mobile", MOBILE).putExtra("country_code", "+44"));
        String otp = backend.login.otps.get(MOBILE);
        a.OTPDialogFragOtpView.setText(otp.equals("111111") ? "222222" : "111111");
        waitUntil(() -> "Invalid OTP".equals(ShadowToast.getTextOfLatestToast()));
        // The form stays hidden until the OTP is correct.
        assertEquals(View.GONE, a.scroll_main_member.getVisibility());

        a.OTPDialogFragOtpView.setText(otp);
        waitUntil(() -> a.scroll_main_member.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, a.lin_otp.getVisibility());
        assertEquals("+44", a.registrationActivityCcp.getSelectedCountryCodeWithPlus());
        a.registrationActivityEt_pincode.setText("999999");
        waitUntil(() -> "This pin code is not served yet".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", a.registrationActivityEt_pincode.getText().toString());
        // An unserved pin code is cleared and the checkbox stays hidden.
        assertEquals(View.GONE, a.zipcodeCheckBox.getVisibility());
    }

    /** The registration with its blocks loaded asks for an OTP to the number it was given. */
    private static PrimaryUserRegistrationActivity otpStep(Intent intent) throws InterruptedException {
        PrimaryUserRegistrationActivity a = Robolectric.buildActivity(PrimaryUserRegistrationActivity.class, intent).setup().get();
        // The blocks must be loaded before the OTP step, since the pickers read them later.
        waitUntil(() -> a.MainblockResponce != null);
        a.registrationActivityBtnGetOtp.performClick();
        waitUntil(() -> a.lin_otp.getVisibility() == View.VISIBLE);
        return a;
    }

    private static void pick(View field, int row) {
        field.performClick();
        idle();
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.spinList);
        // Measure specs of 0 mean UNSPECIFIED; the layout call then gives the list room for its
        // rows.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        list.getChildAt(row).performClick();
        idle();
    }

    private static void choose(int item) {
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, item, item);
        idle();
    }

    private static void deliver(Activity a, Class<?> opened, Intent result) {
        Intent started = shadowOf(a).getNextStartedActivityForResult().intent;
        // Fails early if the click started a different screen than the one being answered.
        assertEquals(opened.getName(), started.getComponent().getClassName());
        shadowOf(a).receiveResult(started, Activity.RESULT_OK, result);
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

}

/*
 * Checks the settings screen under Robolectric against an in-process backend whose member
 * settings, tenant list and deactivation log the tests fill and read directly. setUp points the
 * app at the server and stores user 21 in unit 5 of society 7 with userType "0"; the tenant test
 * switches to user 22 and type "1" before opening the screen. Every test opens the screen through
 * start(), then clicks switches, cards and dialog buttons and polls until the backend state, a
 * view or a toast shows the result.
 */
package com.caldetec.settings;

import static com.caldetec.TestHost.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.caldetec.TestHost;
import com.caldetec.activity.AddTenantActivity;
import com.caldetec.memberProfile.NewMemberDetailsActivity;
import com.caldetec.utils.FincasysDialog;
import com.caldetec.utils.PreferenceManager;
import com.caldetec.utils.VariableBag;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

import backend.Backend;
import backend.Settings;
import backend.Tenant;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    private Backend backend;
    private PreferenceManager prefs;

    @Before
    public void setUp() {
        backend = Backend.start(0);
        prefs = new PreferenceManager(RuntimeEnvironment.getApplication());
        prefs.setKeyValueString(PreferenceManager.BASE_URL, backend.baseUrl());
        prefs.setKeyValueString(PreferenceManager.LANGUAGE_JSON, new JSONObject(backend.labels).toString());
        prefs.setKeyValueString(PreferenceManager.SOCIETY_ID, "7");
        // These user and society ids are what the deactivation test expects the request to carry.
        prefs.setKeyValueString(PreferenceManager.USER_ID, "21");
        prefs.setKeyValueString(PreferenceManager.UNIT_ID, "5");
        prefs.setKeyValueString("userType", "0");
        prefs.setKeyValueBoolean(VariableBag.TEAM_REGISTRATION_ON_OFF, true);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void showsTheStandInSettingsAndSavesTwoSwitches() throws Exception {
        // Member 21 is stored with child_gate_approval and bob_view both "0", yet the asserts
        // expect the child switch on and the Dob switch off; after the two clicks bob_view should
        // read "1" and visitor_approved "0".
        Settings.Member me = new Settings.Member("21", "5", "0");
        me.values.put("child_gate_approval", "0");
        me.values.put("bob_view", "0");
        backend.settings.members.put("21", me);
        SettingsActivity activity = start();
        assertTrue(activity.settingActivitySwitchChildSec.isOn());
        assertFalse(activity.settingActivitySwitchDob.isOn());
        assertTrue(activity.settingActivitySwitchVisitor.isOn());

        activity.settingActivitySwitchDob.performClick();
        activity.settingActivitySwitchVisitor.performClick();
        // One condition waits for both saved values and the toast, since the saves land through
        // the app's requests after the clicks have returned.
        waitUntil(() -> "1".equals(me.values.get("bob_view")) && "0".equals(me.values.get("visitor_approved"))
                && "Setting saved".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void ownerSeesTheTenantCardRemovesItAndAddsOneBack() throws Exception {
        // Added before start() so the card is filled on the screen's first load.
        backend.tenants.add(tenant("Asha", "9876543210"));
        SettingsActivity activity = start();
        assertEquals("Tenant Details", activity.settingActivityTv_tenant_text.getText().toString());
        // The expected form is first and last name, a newline, then country code and mobile:
        // "Asha" + " Rao", then "+91" + "9876543210".
        assertEquals("Asha Rao\n+919876543210", activity.settingActivityTv_tenant_name.getText().toString());
        activity.settingActivityTv_tenant_name.performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        NewMemberDetailsActivity member = Robolectric.buildActivity(NewMemberDetailsActivity.class, details).setup().get();
        assertEquals("Asha Rao", member.memberDetailsTv_name.getText().toString());

        // Deleting asks first; the delete is sent only after the confirm button of the latest
        // FincasysDialog is pressed.
        activity.settingActivityIv_delete_tenant.performClick();
        ((FincasysDialog) ShadowDialog.getLatestDialog()).confirmButton.performClick();
        // The add-tenant card becoming visible is taken as the delete having finished; the backend
        // list is then checked directly.
        waitUntil(() -> activity.settingActivityLin_add_tenant.getVisibility() == View.VISIBLE);
        assertTrue(backend.tenants.isEmpty());
        assertEquals(View.GONE, activity.settingActivityLin_view_tenant.getVisibility());

        activity.settingActivityLin_add_tenant.performClick();
        // Adding a tenant is started for a result, so its Intent is read from the for-result
        // queue.
        Intent add = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(AddTenantActivity.class.getName(), add.getComponent().getClassName());
        // The new tenant goes into the backend before the result is delivered, so the reload
        // expected after RESULT_OK finds it.
        backend.tenants.add(tenant("Ravi", "9123456780"));
        shadowOf(activity).receiveResult(add, Activity.RESULT_OK, new Intent());
        waitUntil(() -> activity.settingActivityLin_view_tenant.getVisibility() == View.VISIBLE
                && activity.settingActivityLin_add_tenant.getVisibility() == View.GONE);
        assertEquals("Ravi Rao\n+919123456780", activity.settingActivityTv_tenant_name.getText().toString());
    }

    @Test
    public void tenantSeesTheOwnerCard() throws Exception {
        Settings.Member owner = new Settings.Member("21", "5", "0");
        owner.fullName = "Meera Shah";
        owner.mobile = "9000000001";
        backend.settings.members.put("21", owner);
        // Overwriting the identity after setUp but before start() makes the screen load as user 22
        // with type "1", so member 21 is expected as the owner.
        prefs.setKeyValueString(PreferenceManager.USER_ID, "22");
        prefs.setKeyValueString("userType", "1");
        SettingsActivity activity = start();
        assertEquals("Your Owner", activity.settingActivityTv_tenant_text.getText().toString());
        assertEquals(View.GONE, activity.settingActivityIv_delete_tenant.getVisibility());
        activity.settingActivityTv_tenant_name.performClick();
        assertEquals("Meera Shah", shadowOf(activity).getNextStartedActivity().getStringExtra("recidentName"));
    }

    @Test
    public void deactivatingAsksFirstAndSendsOnlyOnConfirm() throws Exception {
        SettingsActivity activity = start();
        activity.settingActivityTv_deactivate.performClick();
        FincasysDialog dialog = (FincasysDialog) ShadowDialog.getLatestDialog();
        assertEquals("Deactivate your account?", dialog.titleText.getText().toString());
        dialog.cancelButton.performClick();
        // Cancelling closes the dialog; the single request counted below shows that the cancelled
        // attempt sent nothing.
        assertFalse(dialog.isShowing());

        // Runs the tasks due within the next second on the paused main looper before the second
        // click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.settingActivityTv_deactivate.performClick();
        ((FincasysDialog) ShadowDialog.getLatestDialog()).confirmButton.performClick();
        waitUntil(() -> "Your deactivation request has been sent".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, backend.settings.deactivateRequests.size());
        Map<String, String> request = backend.settings.deactivateRequests.get(0);
        assertEquals("21", request.get("user_id"));
        assertEquals("7", request.get("society_id"));
    }

    /**
     * Opens settings with the Intent the dashboard entry yields and returns once lyt_main is
     * visible, which the tests take as the first load being done.
     */
    private SettingsActivity start() throws Exception {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class, TestHost.openFromDashboard(backend, "settings")).setup().get();
        waitUntil(() -> activity.lyt_main.getVisibility() == View.VISIBLE);
        return activity;
    }

    /**
     * Builds a tenant in society 7 and unit 5, the ids setUp stores, with last name Rao and code
     * +91, so only first name and mobile vary.
     */
    private static Tenant tenant(String firstName, String mobile) {
        return new Tenant(Map.of("society_id", "7", "unit_id", "5", "user_first_name", firstName,
                "user_last_name", "Rao", "user_mobile", mobile, "country_code", "+91"));
    }

}

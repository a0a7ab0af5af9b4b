/*
 * Robolectric tests drive DashBoardActivity against a local Backend, writing its base URL, label
 * JSON, society and user ids into preferences before the activity is built. setUp waits until the
 * menu and member adapters exist and the vendor section is visible, so each test starts from a
 * fully loaded dashboard. Tests click menu rows through openEntry, which returns the intent
 * started for a result, or null when a dialog opens instead. Child results are handed back with
 * receiveResult, and the resulting toast is checked.
 */
package com.caldetec.activity;

import static com.caldetec.TestHost.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldetec.R;
import com.caldetec.utils.FincasysDialog;
import com.caldetec.utils.PreferenceManager;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class DashBoardActivityTest {

    /**
     * Started fresh for every test and stopped in tearDown, so data added by one test never
     * reaches the next.
     */
    private Backend backend;
    private DashBoardActivity activity;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(0);
        Context context = RuntimeEnvironment.getApplication();
        PreferenceManager preferenceManager = new PreferenceManager(context);
        preferenceManager.setKeyValueString(PreferenceManager.BASE_URL, backend.baseUrl());
        // The same label map is read back by the tutorial test, which compares the shown showcase
        // texts with backend.labels.
        preferenceManager.setKeyValueString(PreferenceManager.LANGUAGE_JSON, new JSONObject(backend.labels).toString());
        preferenceManager.setKeyValueString(PreferenceManager.SOCIETY_ID, "7");
        preferenceManager.setKeyValueString(PreferenceManager.SOCIETY_NAME, "Green Park");
        preferenceManager.setKeyValueString(PreferenceManager.USER_ID, "5");
        // Started as login starts it: no extras.
        activity = Robolectric.buildActivity(DashBoardActivity.class).setup().get();
        // Loading finishes asynchronously, so without this wait the tests could find null adapters
        // or a hidden vendor section.
        waitUntil(() -> activity.recyclerMenu.getAdapter() != null && activity.recyclerMember.getAdapter() != null
                && activity.linVendor.getVisibility() == View.VISIBLE);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void menuOpensAddTenantAndTheTenantReachesTheStandIn() throws Exception {
        // The expected counts come from the backend's dashboard data: every menu entry, 2 members,
        // 2 vendors and 2 slider pages.
        assertEquals(backend.dashboard.menu.size(), activity.recyclerMenu.getAdapter().getItemCount());
        assertEquals(2, activity.recyclerMember.getAdapter().getItemCount());
        assertEquals(2, activity.recyclerVendor.getAdapter().getItemCount());
        assertEquals(2, activity.viewPager.getIndicatorCount());
        assertEquals("Ravi Kumar", activity.tvUserName.getText().toString());
        assertEquals("Green Park", activity.tvSocietyName.getText().toString());

        // Entry 0 is unlocked and has no sub-menu, so one click starts AddTenantActivity for a
        // result.
        Intent started = openEntry(0);
        assertEquals(AddTenantActivity.class.getName(), started.getComponent().getClassName());
        // Building the child from the recorded intent passes it whatever extras the dashboard put
        // in.
        AddTenantActivity addTenant = Robolectric.buildActivity(AddTenantActivity.class, started).setup().get();
        addTenant.addTenantActivityEtFristname.setText("Asha");
        addTenant.addTenantActivityEtlastname.setText("Rao");
        addTenant.addTenantActivityEtMobile.setText("9876543210");
        addTenant.addTenantActivityEtlastAddress.setText("12 Lake Road");
        AddTenantActivityTest.click(addTenant, R.id.addTenantActivityBtnAddSave);
        // The save posts to the backend before the activity finishes, so once it is finishing the
        // stored tenant can be checked.
        waitUntil(addTenant::isFinishing);
        assertEquals("Asha", backend.tenants.get(0).user_first_name);

        // Clearing earlier toasts means the assertion below can only see the toast raised by
        // handling the result.
        ShadowToast.reset();
        // This hands the child's own result code and data back to the dashboard, as returning from
        // it would.
        shadowOf(activity).receiveResult(started, shadowOf(addTenant).getResultCode(), shadowOf(addTenant).getResultIntent());
        idle();
        assertEquals("Tenant added successfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void lockedEntryOpensOnlyWithThePin() {
        // Entry 2 is locked: the click shows a PIN dialog and starts nothing, so openEntry returns
        // null.
        assertNull(openEntry(2));
        unlock("1111");
        // "1111" is not the backend's lockPin, so the latest dialog is the wrong-PIN message
        // rather than the PIN entry.
        FincasysDialog wrong = (FincasysDialog) ShadowDialog.getLatestDialog();
        assertEquals("Wrong PIN", wrong.contentText.getText().toString());
        wrong.confirmButton.performClick();
        assertTrue(!wrong.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());

        // A failed PIN leaves the entry locked; the second click opens the PIN dialog again.
        assertNull(openEntry(2));
        unlock(backend.dashboard.lockPin);
        assertEquals(AddTenantActivity.class.getName(), shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void entryWithSubMenuListsItsEntries() {
        // Entry 1 has a sub-menu, so the click opens subMenuDialog instead of starting an
        // activity.
        assertNull(openEntry(1));
        Dialog subMenu = activity.subMenuDialog;
        assertTrue(subMenu.isShowing());
        RecyclerView entries = subMenu.findViewById(R.id.dialogRecycler);
        // The dialog's list has no child rows until it is measured and laid out.
        layout(entries);
        assertEquals("New Tenant", ((TextView) entries.getChildAt(0).findViewById(R.id.tvMenuTitle)).getText().toString());
        entries.getChildAt(0).performClick();
        idle();
        assertTrue(!subMenu.isShowing());
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(AddTenantActivity.class.getName(), started.getComponent().getClassName());
        // The result is built directly here, and its "message" extra becomes the toast text.
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, new Intent().putExtra("message", "Tenant added successfully"));
        idle();
        assertEquals("Tenant added successfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tutorialStepsThroughAndTapsDoTheirJob() {
        // The showcase shows these three labels in order, and after the last "next" tap the
        // overlay leaves the view tree.
        String[] steps = {"show_case_menu", "show_case_slider", "show_case_clicks"};
        for (String step : steps) {
            assertEquals(backend.labels.get(step), ((TextView) activity.findViewById(R.id.tvShowCase)).getText().toString());
            activity.findViewById(R.id.btnShowCaseNext).performClick();
            idle();
        }
        assertNull(activity.findViewById(R.id.tvShowCase));

        // The pager creates no page views until it has a size; tapping the first page shows the
        // fragment tagged "dialogPop".
        activity.viewPager.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        activity.viewPager.layout(0, 0, 800, 300);
        activity.viewPager.getChildAt(0).performClick();
        idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("dialogPop").isVisible());

        layout(activity.recyclerMember);
        // Row 1 is the second member; its dialog's submit button dials that member's number.
        activity.recyclerMember.getChildAt(1).performClick();
        assertEquals("John Dsouza", ((TextView) activity.memberDialog.findViewById(R.id.dialogTvTitle)).getText().toString());
        activity.memberDialog.findViewById(R.id.dialogBtnSubmit).performClick();
        assertEquals("tel:9800000012", shadowOf(activity).getNextStartedActivity().getDataString());

        layout(activity.recyclerVendor);
        // A vendor row dials directly, with no dialog in between.
        activity.recyclerVendor.getChildAt(0).performClick();
        assertEquals("tel:9811100031", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    private Intent openEntry(int position) {
        layout(activity.recyclerMenu);
        activity.recyclerMenu.getChildAt(position).performClick();
        idle();
        // Robolectric removes each recorded start as it is read, so later calls only see newer
        // starts.
        ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
        return next == null ? null : next.intent;
    }

    private void unlock(String pin) {
        // This assumes the PIN dialog is the most recent one shown.
        Dialog pinDialog = ShadowDialog.getLatestDialog();
        ((EditText) pinDialog.findViewById(R.id.etLockPin)).setText(pin);
        pinDialog.findViewById(R.id.btnUnlock).performClick();
        idle();
    }

    private static void layout(RecyclerView recyclerView) {
        // An exact 1000 by 1000 size lets the list bind its rows, so that getChildAt finds them.
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 1000, 1000);
    }

    private static void idle() {
        // Runs every task queued on the paused main looper, including work posted by clicks.
        shadowOf(Looper.getMainLooper()).idle();
    }
}

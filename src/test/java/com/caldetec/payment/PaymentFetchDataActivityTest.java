/*
 * Covers the dues and payment screen reached from the dashboard's payment entry. It lists dues and
 * gateways from the backend, starts the gateway screen for a result and reports the outcome in a
 * FincasysDialog. It also shows a due's details in a fragment and edits billing name, company and
 * GST number through a dialog that posts to the backend. Server failures come from the backend's
 * refuse set and network failures from an unreachable base URL. assertAlertCloses builds the
 * screen fresh for each failing read and checks that its alert button closes the screen.
 */
package com.caldetec.payment;

import static com.caldetec.TestHost.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.caldetec.R;
import com.caldetec.TestHost;
import com.caldetec.payment.payUMoney.PayWithPayUMoneyActivity;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class PaymentFetchDataActivityTest {

    private Backend backend;
    /**
     * Kept as a field so tests can repoint the base URL after the screen is already built.
     */
    private PreferenceManager preferenceManager;

    @Before
    public void setUp() {
        backend = Backend.start(0);
        preferenceManager = new PreferenceManager(RuntimeEnvironment.getApplication());
        preferenceManager.setKeyValueString(PreferenceManager.BASE_URL, backend.baseUrl());
        preferenceManager.setKeyValueString(PreferenceManager.LANGUAGE_JSON, new JSONObject(backend.labels).toString());
        preferenceManager.setKeyValueString(PreferenceManager.SOCIETY_ID, "7");
        preferenceManager.setKeyValueString(PreferenceManager.USER_ID, "21");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void choosingAGatewayOpensItsScreenAndComingBackReportsNotPaid() throws Exception {
        PaymentFetchDataActivity activity = start();
        // The backend supplies two dues and two gateways, so both lists must be complete before
        // any row is read.
        waitUntil(() -> activity.paymentFetchDataActivityLlDues.getChildCount() == 2
                && activity.paymentFetchDataActivityLlGateways.getChildCount() == 2);
        // A due row joins title, amount with two decimals and status, separated by three spaces.
        assertEquals("Maintenance April 2025   1500.00   Unpaid", text(activity.paymentFetchDataActivityLlDues.getChildAt(0)));

        Intent started = pay(activity, 1);
        PayWithPayUMoneyActivity gateway = Robolectric.buildActivity(PayWithPayUMoneyActivity.class, started).setup().get();
        assertNotNull(gateway.PayWithPayUMoneyActivityLLoading);
        // Backing out of the gateway screen without paying sets its result, which is forwarded to
        // the payment screen as if it had returned.
        gateway.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(activity).receiveResult(started, shadowOf(gateway).getResultCode(), shadowOf(gateway).getResultIntent());
        idle();

        FincasysDialog dialog = (FincasysDialog) ShadowDialog.getLatestDialog();
        assertEquals("Paytm", dialog.titleText.getText().toString());
        assertEquals("The payment was not made", dialog.contentText.getText().toString());
        dialog.confirmButton.performClick();
        assertFalse(dialog.isShowing());
        // No payment reached the backend, so the due stays unpaid.
        assertEquals("Unpaid", backend.payments.dues.get(0).get("due_status"));
    }

    @Test
    public void paidResultDueInfoAndDialogs() throws Exception {
        PaymentFetchDataActivity activity = start();
        waitUntil(() -> activity.paymentFetchDataActivityLlGateways.getChildCount() == 2);
        // Only the test itself makes the gateway answer paid.
        shadowOf(activity).receiveResult(pay(activity, 0), Activity.RESULT_OK, null);
        idle();
        assertEquals("Payment successful", ((FincasysDialog) ShadowDialog.getLatestDialog()).contentText.getText().toString());

        activity.paymentFetchDataActivityLlDues.getChildAt(1).performClick();
        idle();
        // The info fragment shows title, amount and status on separate lines.
        assertEquals("Water charges April 2025\n300.00\nUnpaid", text(activity.paymentInfoFragment.requireView().findViewById(R.id.paymentInfoFragmentTvInfo)));
        activity.paymentInfoFragment.requireView().findViewById(R.id.paymentInfoFragmentBtnClose).performClick();
        idle();
        assertFalse(activity.paymentInfoFragment.isAdded());

        Dialog dialog = openDialog(activity, R.id.paymentFetchDataActivityTvName);
        EditText etName = dialog.findViewById(R.id.dialogPaymentDetailsEtName);
        click(dialog, R.id.dialogPaymentDetailsBtnSave);
        // An empty name is rejected locally with a toast, before any request.
        assertEquals("Please enter a name", ShadowToast.getTextOfLatestToast());
        etName.setText("Asha Rao");
        backend.refuse.add("saveBillingName");
        click(dialog, R.id.dialogPaymentDetailsBtnSave);
        waitUntil(() -> etName.getError() != null);
        // A refused save is shown as an error on the name field and keeps the dialog open.
        assertEquals("Server refused the request", etName.getError().toString());
        backend.refuse.clear();
        click(dialog, R.id.dialogPaymentDetailsBtnSave);
        waitUntil(() -> text(activity.paymentFetchDataActivityTvName).equals("Name: Asha Rao"));
        assertEquals("Name saved", ShadowToast.getTextOfLatestToast());
        // A successful save updates the label, toasts and dismisses the dialog.
        assertFalse(dialog.isShowing());

        dialog = openDialog(activity, R.id.paymentFetchDataActivityTvCompany);
        ((EditText) dialog.findViewById(R.id.dialogPaymentDetailsEtCompany)).setText("Rao Traders");
        ((EditText) dialog.findViewById(R.id.dialogPaymentDetailsEtGstNo)).setText("27ABCDE1234F1Z5");
        click(dialog, R.id.dialogPaymentDetailsBtnSave);
        waitUntil(() -> text(activity.paymentFetchDataActivityTvCompany).startsWith("Company Name: Rao Traders"));
        // The backend still holds the name from the earlier save after the company save.
        assertEquals("Asha Rao", backend.payments.name);
        assertEquals("27ABCDE1234F1Z5", backend.payments.gstNo);

        dialog = openDialog(activity, R.id.paymentFetchDataActivityTvCompany);
        // Changed after the dialog opened, so only the save call goes to port 1 on the local host,
        // where the connection fails.
        preferenceManager.setKeyValueString(PreferenceManager.BASE_URL, "http://127.0.0.1:1/");
        click(dialog, R.id.dialogPaymentDetailsBtnSave);
        waitUntil(() -> "No internet connection".equals(ShadowToast.getTextOfLatestToast()));
        // Cancel still dismisses the dialog after the failed save.
        click(dialog, R.id.dialogPaymentDetailsBtnCancel);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void failedReadsShowAnAlertWhoseButtonClosesTheScreen() throws Exception {
        backend.refuse.add("getDues");
        assertAlertCloses("Server refused the request");

        backend.refuse.clear();
        // With the refusal cleared the read succeeds, but an empty gateway list is its own alert.
        backend.payments.gateways.clear();
        assertAlertCloses("No payment gateway is available");

        preferenceManager.setKeyValueString(PreferenceManager.BASE_URL, "http://127.0.0.1:1/");
        assertAlertCloses("No internet connection");
    }

    private void assertAlertCloses(String message) throws Exception {
        // Built with no dashboard intent; each call makes a new activity.
        PaymentFetchDataActivity activity = Robolectric.buildActivity(PaymentFetchDataActivity.class).setup().get();
        // Waits for an AlertDialog specifically, since other dialog types may be the latest.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(message, text(alert.findViewById(android.R.id.message)));
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
        // Reset so the next call's wait cannot match this alert.
        ShadowDialog.reset();
    }

    private PaymentFetchDataActivity start() throws InterruptedException {
        return Robolectric.buildActivity(PaymentFetchDataActivity.class, TestHost.openFromDashboard(backend, "payment")).setup().get();
    }

    private Intent pay(PaymentFetchDataActivity activity, int row) {
        activity.paymentFetchDataActivityLlGateways.getChildAt(row).performClick();
        // Taken as started for result, so the test can send back a result with receiveResult.
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(PayWithPayUMoneyActivity.class.getName(), started.getComponent().getClassName());
        return started;
    }

    private Dialog openDialog(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
        return ShadowDialog.getLatestDialog();
    }

    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        idle();
    }

    private static String text(Object view) {
        // Throws ClassCastException if the view is not a TextView.
        return ((TextView) view).getText().toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

}

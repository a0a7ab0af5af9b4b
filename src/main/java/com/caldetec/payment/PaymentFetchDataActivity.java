/*
 * Setup registers six activity-result launchers and fills the headings. It draws the name and
 * company lines from their empty defaults, then starts four reads of one backend call, each tagged
 * for one part and handed to its own subscriber. showDues, showGateways, showName and showCompany
 * redraw the screen from a decoded reply, and the static helpers take the activity as a parameter
 * and call into it. Picking a gateway stores it in payCurrentGateway and starts the pay screen
 * through a launcher, and showPaymentResult's dialog triggers a fresh read of the dues. The
 * billing name, company and GST number live in fields shared by the header lines and the edit
 * dialogs.
 */
package com.caldetec.payment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldetec.R;
import com.caldetec.baseclass.BaseActivityClass;
import com.caldetec.networkResponce.PaymentGatewayResponse;
import com.caldetec.payment.payUMoney.PayWithPayUMoneyActivity;
import com.caldetec.utils.FincasysDialog;
import com.caldetec.utils.GzipUtils;
import com.caldetec.utils.Tools;
import com.caldetec.utils.VariableBag;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * The payments screen: the user's dues, the gateways to pay them with, and the name and the
 * company/GST details the receipts carry. A read that fails shows an alert that closes the screen.
 */
public class PaymentFetchDataActivity extends BaseActivityClass {

    // Cancel ids of the payment-info sheet, by due row; later rows share the last one.
    static final int[] INFO_IDS = {0, 7, 8, 9};

    @BindView(R.id.paymentFetchDataActivityTvTitle)
    public TextView paymentFetchDataActivityTvTitle;
    @BindView(R.id.paymentFetchDataActivityTvName)
    public TextView paymentFetchDataActivityTvName;
    @BindView(R.id.paymentFetchDataActivityTvCompany)
    public TextView paymentFetchDataActivityTvCompany;
    @BindView(R.id.paymentFetchDataActivityTvDues)
    public TextView paymentFetchDataActivityTvDues;
    @BindView(R.id.paymentFetchDataActivityLlDues)
    public LinearLayout paymentFetchDataActivityLlDues;
    @BindView(R.id.paymentFetchDataActivityTvGateways)
    public TextView paymentFetchDataActivityTvGateways;
    @BindView(R.id.paymentFetchDataActivityLlGateways)
    public LinearLayout paymentFetchDataActivityLlGateways;

    /**
     * Filled once in onViewReady with six launchers at indexes 0 to 5; pay looks one up by index,
     * so any other index throws IndexOutOfBoundsException.
     */
    public final List<ActivityResultLauncher<Intent>> launchers = new ArrayList<>();
    /**
     * Set by pay just before launching and read by showPaymentResult for the dialog title; null
     * until a gateway has been picked.
     */
    public PaymentGatewayResponse.PaymentsGateway payCurrentGateway;
    /**
     * The info sheet most recently opened from a due row; the cancel helpers dismiss whatever
     * sheet this holds.
     */
    public PaymentInfoFragment paymentInfoFragment;
    /**
     * These start empty, so the header lines show labels with nothing after them until a reply or
     * a save fills them; the edit dialog is prefilled from them.
     */
    public String billingName = "";
    public String companyName = "";
    public String gstNo = "";

    @Override
    public int getContentView() {
        return R.layout.activity_payment_fetch_data;
    }

    @Override
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        // Launcher i + 1 takes the result of the gateways its handlers send to it.
        for (int i = 0; i < 6; i++) {
            // Launchers must be registered during setup, since androidx rejects registration once
            // the activity is started; the callbacks get ids 1 to 6.
            launchers.add(registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    new PaymentFetchDataActivityCallback(this, i + 1)));
        }
        // Screen texts come from label, so they follow whatever strings preferenceManager holds
        // for each key.
        paymentFetchDataActivityTvTitle.setText(label("payment"));
        paymentFetchDataActivityTvDues.setText(label("dues"));
        paymentFetchDataActivityTvGateways.setText(label("choose_payment_gateway"));
        showName();
        showCompany();
        // The four reads run at once and their replies may arrive in any order; since showCompany
        // also sets billingName, the name shown is whatever showName or showCompany wrote last.
        fetch("getDues", new PaymentFetchDataActivityAlertSubscriber1(this));
        fetch("getPaymentGateways", new PaymentFetchDataActivityAlertSubscriber2(this));
        fetch("getBillingName", new PaymentFetchDataActivityAlertSubscriber3(this));
        fetch("getCompanyDetails", new PaymentFetchDataActivityAlertSubscriber4(this));
    }

    public String label(String key) {
        return preferenceManager.getJSONKeyStringObject(key);
    }

    /**
     * One backend call serves all four reads, with the tag choosing the part; the request runs on
     * the io scheduler and the subscriber is called on a new thread, not the main thread.
     */
    void fetch(String tag, Subscriber<String> subscriber) {
        getCallSociety().getPaymentData(tag, preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId())
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(subscriber);
    }

    /**
     * The decoded reply, or null when it can't be read.
     */
    PaymentGatewayResponse read(String str) {
        try {
            // The reply body is passed through GzipUtils.decrypt and then parsed; an exception
            // from either step, such as malformed JSON, returns null, so every caller must handle
            // null.
            return new Gson().fromJson(GzipUtils.decrypt(str), PaymentGatewayResponse.class);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Not cancelable, so back presses and outside taps do nothing and only the OK button, with the
     * given listener, closes it.
     */
    void showAlert(String message, DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(this)
                .setTitle(label("error"))
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(label("ok"), listener)
                .show();
    }

    void showDues(PaymentGatewayResponse response) {
        // Clearing first lets a second read, such as the one after a payment, replace the rows
        // instead of adding to them.
        paymentFetchDataActivityLlDues.removeAllViews();
        for (int i = 0; i < response.dues.size(); i++) {
            PaymentPayload due = response.dues.get(i);
            // Row 0 gets 0, row 1 gets 7, row 3 gets 9, and row 5 gets INFO_IDS[min(5, 3)] = 9, so
            // every row past the fourth reuses the last id.
            int id = INFO_IDS[Math.min(i, INFO_IDS.length - 1)];
            // Name, amount and status are joined by three spaces, each concatenated as parsed.
            TextView row = row(due.dueName + "   " + due.dueAmount + "   " + due.dueStatus);
            // due and id are per-iteration locals, so each row's lambda keeps its own; each tap
            // builds a new sheet and overwrites paymentInfoFragment.
            row.setOnClickListener(v -> {
                paymentInfoFragment = new PaymentInfoFragment(due, new PaymentFetchDataActivityCallback(this, id));
                paymentInfoFragment.show(getSupportFragmentManager(), "paymentInfo");
            });
            paymentFetchDataActivityLlDues.addView(row);
        }
    }

    void showGateways(PaymentGatewayResponse response) {
        // A missing or empty list leaves the old rows in place and posts the no-gateway alert to
        // the main thread through runOnUiThread.
        if (response.gateway == null || response.gateway.isEmpty()) {
            runOnUiThread(new PaymentFetchDataActivityAlertRunnable(this, label("no_payment_gateway")));
            return;
        }
        paymentFetchDataActivityLlGateways.removeAllViews();
        for (int i = 0; i < response.gateway.size(); i++) {
            PaymentGatewayResponse.PaymentsGateway gateway = response.gateway.get(i);
            TextView row = row(gateway.paymentGatewayName);
            row.setOnClickListener(new PaymentFetchDataActivityItemClickListener(this, gateway, i));
            paymentFetchDataActivityLlGateways.addView(row);
        }
    }

    void showName(PaymentGatewayResponse response) {
        billingName = response.name;
        showName();
    }

    void showCompany(PaymentGatewayResponse response) {
        // The company reply refreshes all three fields, the name included, and redraws both lines.
        billingName = response.name;
        companyName = response.companyName;
        gstNo = response.gstNo;
        showName();
        showCompany();
    }

    private void showName() {
        paymentFetchDataActivityTvName.setText(label("name") + ": " + billingName);
    }

    private void showCompany() {
        paymentFetchDataActivityTvCompany.setText(label("company_name") + ": " + companyName + "\n" + label("gst_number") + ": " + gstNo);
    }

    private TextView row(String text) {
        TextView row = new TextView(this);
        row.setText(text);
        // setPadding takes pixels, so the 24 above and below each row varies in physical size with
        // screen density.
        row.setPadding(0, 24, 0, 24);
        return row;
    }

    @OnClick(R.id.paymentFetchDataActivityTvName)
    public void onNameClicked() {
        Dialog dialog = detailsDialog();
        EditText etGName = dialog.findViewById(R.id.dialogPaymentDetailsEtName);
        // The shared dialog layout is reused with company and GST hidden, so only the name can be
        // edited and sent.
        dialog.findViewById(R.id.dialogPaymentDetailsEtCompany).setVisibility(View.GONE);
        dialog.findViewById(R.id.dialogPaymentDetailsEtGstNo).setVisibility(View.GONE);
        dialog.findViewById(R.id.dialogPaymentDetailsBtnSave).setOnClickListener(new PaymentFetchDataActivityTextClickListener(dialog, etGName, this));
        dialog.findViewById(R.id.dialogPaymentDetailsBtnCancel).setOnClickListener(new PaymentFetchDataActivityDialogClickListener(this, dialog, 0));
        dialog.show();
    }

    @OnClick(R.id.paymentFetchDataActivityTvCompany)
    public void onCompanyClicked() {
        Dialog dialog = detailsDialog();
        EditText etGName = dialog.findViewById(R.id.dialogPaymentDetailsEtName);
        EditText propertyCompany = dialog.findViewById(R.id.dialogPaymentDetailsEtCompany);
        EditText propertyGstNo = dialog.findViewById(R.id.dialogPaymentDetailsEtGstNo);
        dialog.findViewById(R.id.dialogPaymentDetailsBtnSave).setOnClickListener(new PaymentFetchDataActivityEditClickListener(dialog, etGName, propertyCompany, propertyGstNo, this));
        dialog.findViewById(R.id.dialogPaymentDetailsBtnCancel).setOnClickListener(new PaymentFetchDataActivityDialogClickListener(this, dialog, 1));
        dialog.show();
    }

    private Dialog detailsDialog() {
        // Builds a fresh dialog each time, prefilled from the current fields so an edit starts
        // from the values last shown; callers wire the buttons.
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_payment_details);
        EditText etGName = dialog.findViewById(R.id.dialogPaymentDetailsEtName);
        EditText propertyCompany = dialog.findViewById(R.id.dialogPaymentDetailsEtCompany);
        EditText propertyGstNo = dialog.findViewById(R.id.dialogPaymentDetailsEtGstNo);
        etGName.setHint(label("name"));
        etGName.setText(billingName);
        propertyCompany.setHint(label("company_name"));
        propertyCompany.setText(companyName);
        propertyGstNo.setHint(label("gst_number"));
        propertyGstNo.setText(gstNo);
        ((Button) dialog.findViewById(R.id.dialogPaymentDetailsBtnSave)).setText(label("save"));
        ((Button) dialog.findViewById(R.id.dialogPaymentDetailsBtnCancel)).setText(label("cancel"));
        return dialog;
    }

    /**
     * Opens the payment screen of the chosen gateway; its result comes back to the given launcher.
     */
    void pay(PaymentGatewayResponse.PaymentsGateway gateway, int launcher) {
        // Stored before launch because the result arrives later and showPaymentResult reads the
        // gateway name from this field; the intent carries no extras.
        payCurrentGateway = gateway;
        // Every gateway opens the same pay screen class; only the launcher index differs.
        launchers.get(launcher).launch(new Intent(this, PayWithPayUMoneyActivity.class));
    }

    /**
     * Tells the user whether the payment was made; the gateway answers RESULT_OK only when it was.
     */
    void showPaymentResult(ActivityResult result) {
        // Any code but RESULT_OK, including RESULT_CANCELED from a back press, shows the not-made
        // text in the error style.
        boolean paid = result.getResultCode() == RESULT_OK;
        FincasysDialog fincasysDialog = new FincasysDialog(this, paid ? VariableBag.SUCCESS : VariableBag.ERROR);
        fincasysDialog.setTitleText(payCurrentGateway.paymentGatewayName);
        fincasysDialog.setContentText(label(paid ? "payment_successful" : "payment_not_made"));
        fincasysDialog.setConfirmText(label("ok"));
        fincasysDialog.setConfirmClickListener(new PaymentFetchDataActivityCallback(this, 10));
        fincasysDialog.show();
    }

    /**
     * Helpers 1 to 6 map to launchers 0 to 5 in order.
     */
    public static void onGatewayClick1(PaymentFetchDataActivity activity, PaymentGatewayResponse.PaymentsGateway gateway, View view) {
        activity.pay(gateway, 0);
    }

    public static void onGatewayClick2(PaymentFetchDataActivity activity, PaymentGatewayResponse.PaymentsGateway gateway, View view) {
        activity.pay(gateway, 1);
    }

    public static void onGatewayClick3(PaymentFetchDataActivity activity, PaymentGatewayResponse.PaymentsGateway gateway, View view) {
        activity.pay(gateway, 2);
    }

    public static void onGatewayClick4(PaymentFetchDataActivity activity, PaymentGatewayResponse.PaymentsGateway gateway, View view) {
        activity.pay(gateway, 3);
    }

    public static void onGatewayClick5(PaymentFetchDataActivity activity, PaymentGatewayResponse.PaymentsGateway gateway, View view) {
        activity.pay(gateway, 4);
    }

    public static void onGatewayClick6(PaymentFetchDataActivity activity, PaymentGatewayResponse.PaymentsGateway gateway, View view) {
        activity.pay(gateway, 5);
    }

    /**
     * Helpers 7 to 11 all use launcher 5, the last of the six, the same as helper 6.
     */
    public static void onGatewayClick7(PaymentFetchDataActivity activity, PaymentGatewayResponse.PaymentsGateway gateway, View view) {
        activity.pay(gateway, 5);
    }

    public static void onGatewayClick8(PaymentFetchDataActivity activity, PaymentGatewayResponse.PaymentsGateway gateway, View view) {
        activity.pay(gateway, 5);
    }

    public static void onGatewayClick9(PaymentFetchDataActivity activity, PaymentGatewayResponse.PaymentsGateway gateway, View view) {
        activity.pay(gateway, 5);
    }

    public static void onGatewayClick10(PaymentFetchDataActivity activity, PaymentGatewayResponse.PaymentsGateway gateway, View view) {
        activity.pay(gateway, 5);
    }

    public static void onGatewayClick11(PaymentFetchDataActivity activity, PaymentGatewayResponse.PaymentsGateway gateway, View view) {
        activity.pay(gateway, 5);
    }

    /**
     * All six result helpers do the same thing, so the dialog does not depend on which launcher
     * took the result.
     */
    public static void handleLauncherResult1(PaymentFetchDataActivity activity, ActivityResult result) {
        activity.showPaymentResult(result);
    }

    public static void handleLauncherResult2(PaymentFetchDataActivity activity, ActivityResult result) {
        activity.showPaymentResult(result);
    }

    public static void handleLauncherResult3(PaymentFetchDataActivity activity, ActivityResult result) {
        activity.showPaymentResult(result);
    }

    public static void handleLauncherResult4(PaymentFetchDataActivity activity, ActivityResult result) {
        activity.showPaymentResult(result);
    }

    public static void handleLauncherResult5(PaymentFetchDataActivity activity, ActivityResult result) {
        activity.showPaymentResult(result);
    }

    public static void handleLauncherResult6(PaymentFetchDataActivity activity, ActivityResult result) {
        activity.showPaymentResult(result);
    }

    public static void onPaymentInfoCancel1(PaymentFetchDataActivity activity) {
        // Dismisses the latest sheet stored in paymentInfoFragment; all four cancel helpers act
        // alike.
        activity.paymentInfoFragment.dismiss();
    }

    public static void onPaymentInfoCancel2(PaymentFetchDataActivity activity) {
        activity.paymentInfoFragment.dismiss();
    }

    public static void onPaymentInfoCancel3(PaymentFetchDataActivity activity) {
        activity.paymentInfoFragment.dismiss();
    }

    public static void onPaymentInfoCancel4(PaymentFetchDataActivity activity) {
        activity.paymentInfoFragment.dismiss();
    }

    // The payment result was read: the dues are read again to show what the backend holds.
    public static void onFincasysDialogClick(PaymentFetchDataActivity activity, FincasysDialog fincasysDialog) {
        // The dialog closes first, then the dues are read again with a fifth subscriber instead of
        // the first.
        fincasysDialog.dismiss();
        activity.fetch("getDues", new PaymentFetchDataActivityAlertSubscriber5(activity));
    }

    public static void onDialogViewClick1(PaymentFetchDataActivity activity, Dialog dialog, View view) {
        // Closes without sending anything, so the stored fields keep their values.
        dialog.dismiss();
    }

    public static void onDialogViewClick2(PaymentFetchDataActivity activity, Dialog dialog, View view) {
        dialog.dismiss();
    }

    public static void onTextDialogSubmit(PaymentFetchDataActivity activity, EditText etGName, Dialog dialog, View view) {
        // Trimmed first, so a name of only spaces such as "   " becomes empty, gets an error toast
        // and is not sent, and the dialog stays open.
        String name = etGName.getText().toString().trim();
        if (name.isEmpty()) {
            Tools.toast(activity, activity.label("please_enter_name"), VariableBag.ERROR);
            return;
        }
        // Sends the trimmed name with the society and registered user ids; the name subscriber
        // gets the dialog and the field to act on the reply.
        activity.getCallSociety().saveBillingName("saveBillingName", activity.preferenceManager.getSocietyId(), activity.preferenceManager.getRegisteredUserId(), name)
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread())
                .subscribe(new PaymentFetchDataActivityNameSubscriber(dialog, etGName, activity));
    }

    public static void onEditDialogSubmit(PaymentFetchDataActivity activity, EditText etGName, EditText propertyCompany, EditText propertyGstNo, Dialog dialog, View view) {
        String name = etGName.getText().toString().trim();
        // Only the name is required; company and GST may be empty and are sent trimmed.
        if (name.isEmpty()) {
            Tools.toast(activity, activity.label("please_enter_name"), VariableBag.ERROR);
            return;
        }
        // Sends all three values in one call, and the company subscriber gets the dialog and the
        // three fields for the reply.
        activity.getCallSociety().saveCompanyDetails("saveCompanyDetails", activity.preferenceManager.getSocietyId(), activity.preferenceManager.getRegisteredUserId(),
                        name, propertyCompany.getText().toString().trim(), propertyGstNo.getText().toString().trim())
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread())
                .subscribe(new PaymentFetchDataActivityCompanySubscriber(dialog, etGName, propertyCompany, propertyGstNo, activity));
    }
}

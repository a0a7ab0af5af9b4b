/*
 * Adapts one PaymentFetchDataActivity to three callback interfaces at once: activity results,
 * cancelling the payment-info fragment dialog, and clicks on a FincasysDialog. Each method
 * forwards to a static handler on the activity and passes the stored activity along. The integer
 * given at construction is read separately by each method, so one value can pick unrelated
 * handlers. For example, classId 7 sends results to handleLauncherResult6 and cancels to
 * onPaymentInfoCancel2.
 */
package com.caldetec.payment;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.caldetec.utils.FincasysDialog;

public final class PaymentFetchDataActivityCallback implements PaymentInfoFragment.CancelFragmentDialog, ActivityResultCallback, FincasysDialog.FincasysDialogListener {

    // Routes the launcher result to the handler selected by classId
    @Override
    public final void onActivityResult(Object obj) {
        // Only ids 1 to 5 have their own handler, and every other value, 0 included, falls to
        // handleLauncherResult6. The cast assumes the launcher delivers an ActivityResult.
        switch (this.classId) {
            case 1:
                PaymentFetchDataActivity.handleLauncherResult1(this.activity, (ActivityResult) obj);
                break;
            case 2:
                PaymentFetchDataActivity.handleLauncherResult2(this.activity, (ActivityResult) obj);
                break;
            case 3:
                PaymentFetchDataActivity.handleLauncherResult3(this.activity, (ActivityResult) obj);
                break;
            case 4:
                PaymentFetchDataActivity.handleLauncherResult4(this.activity, (ActivityResult) obj);
                break;
            case 5:
                PaymentFetchDataActivity.handleLauncherResult5(this.activity, (ActivityResult) obj);
                break;
            default:
                PaymentFetchDataActivity.handleLauncherResult6(this.activity, (ActivityResult) obj);
                break;
        }
    }

    @Override
    public final void onCancel() {
        // Ids 0, 7 and 8 map to the first three cancel handlers, and any other id reaches
        // onPaymentInfoCancel4.
        switch (this.classId) {
            case 0:
                PaymentFetchDataActivity.onPaymentInfoCancel1(this.activity);
                break;
            case 7:
                PaymentFetchDataActivity.onPaymentInfoCancel2(this.activity);
                break;
            case 8:
                PaymentFetchDataActivity.onPaymentInfoCancel3(this.activity);
                break;
            default:
                PaymentFetchDataActivity.onPaymentInfoCancel4(this.activity);
                break;
        }
    }

    @Override
    public final void onClick(FincasysDialog fincasysDialog) {
        // Dialog clicks ignore classId, so every instance sends them to the same handler.
        PaymentFetchDataActivity.onFincasysDialogClick(this.activity, fincasysDialog);
    }

    /**
     * The id is fixed for the life of the instance, so a different routing needs a new callback
     * object.
     */
    public PaymentFetchDataActivityCallback(PaymentFetchDataActivity paymentFetchDataActivity, int i) {
        this.classId = i;
        this.activity = paymentFetchDataActivity;
    }

    public final PaymentFetchDataActivity activity;
    /**
     * Its valid range depends on the interface in use: 1 to 5 for results and 0, 7 or 8 for
     * cancels, with anything else taking the default branch.
     */
    public final int classId;
}

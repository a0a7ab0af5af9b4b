/*
 * Click listener for a view inside a dialog. It forwards the click, the dialog it belongs to and
 * the owning activity to one of two static handlers on the activity, chosen by an id fixed at
 * construction.
 */
package com.caldetec.payment;

import android.app.Dialog;
import android.view.View;

public final class PaymentFetchDataActivityDialogClickListener implements View.OnClickListener {
    public PaymentFetchDataActivityDialogClickListener(PaymentFetchDataActivity paymentFetchDataActivity, Dialog dialog, int i) {
        this.classId = i;
        this.activity = paymentFetchDataActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Only id 0 reaches onDialogViewClick1, and every other value, negative ones included,
        // reaches onDialogViewClick2.
        switch (this.classId) {
            case 0:
                PaymentFetchDataActivity.onDialogViewClick1(this.activity, this.dialog, view);
                break;
            default:
                PaymentFetchDataActivity.onDialogViewClick2(this.activity, this.dialog, view);
                break;
        }
    }

    public final PaymentFetchDataActivity activity;
    public final int classId;
    public final Dialog dialog;
}

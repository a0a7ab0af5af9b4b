/*
 * Submit-button listener for a dialog with one text field. It passes the activity, the field, the
 * dialog and the clicked view to the activity's static onTextDialogSubmit.
 */
package com.caldetec.payment;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

public final class PaymentFetchDataActivityTextClickListener implements View.OnClickListener {
    public PaymentFetchDataActivityTextClickListener(Dialog dialog, EditText editText, PaymentFetchDataActivity paymentFetchDataActivity) {
        this.activity = paymentFetchDataActivity;
        this.editText = editText;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The argument order differs from the constructor's, which takes the dialog first and the
        // activity last.
        PaymentFetchDataActivity.onTextDialogSubmit(this.activity, this.editText, this.dialog, view);
    }

    public final PaymentFetchDataActivity activity;
    public final EditText editText;
    public final Dialog dialog;
}

/*
 * Click listener for the submit button of a dialog with three text fields. It carries the dialog,
 * the fields and the activity, and passes them with the clicked view to the activity's static
 * onEditDialogSubmit.
 */
package com.caldetec.payment;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

public final class PaymentFetchDataActivityEditClickListener implements View.OnClickListener {
    /**
     * The constructor takes the dialog first and the activity last, but onEditDialogSubmit
     * receives the activity first and the dialog after the three fields. Reordering either
     * signature means updating this mapping.
     */
    public PaymentFetchDataActivityEditClickListener(Dialog dialog, EditText editText, EditText editText2, EditText editText3, PaymentFetchDataActivity paymentFetchDataActivity) {
        this.activity = paymentFetchDataActivity;
        this.editText1 = editText;
        this.editText2 = editText2;
        this.editText3 = editText3;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The fields are passed in construction order, so editText1 is the constructor's first
        // EditText argument.
        PaymentFetchDataActivity.onEditDialogSubmit(this.activity, this.editText1, this.editText2, this.editText3, this.dialog, view);
    }

    public final PaymentFetchDataActivity activity;
    public final EditText editText1;
    public final EditText editText2;
    public final EditText editText3;
    public final Dialog dialog;
}

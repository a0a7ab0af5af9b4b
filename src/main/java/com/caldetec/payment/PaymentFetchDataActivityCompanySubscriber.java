/*
 * Receives one String from an rx stream that fills a dialog with three text fields. It moves each
 * outcome onto the activity's UI thread as a runnable. A value is handed on together with the
 * dialog and all three fields, and an error becomes error runnable variant 3.
 */
package com.caldetec.payment;

import android.app.Dialog;
import android.widget.EditText;

import rx.Subscriber;

class PaymentFetchDataActivityCompanySubscriber extends Subscriber<String> {

    public final EditText etGName;
    public final EditText propertyCompany;
    public final EditText propertyGstNo;
    public final Dialog dialog2;
    public final PaymentFetchDataActivity activity;

    @Override
    public final void onCompleted() {
    }

    @Override
    public final void onError(Throwable th) {
        // Variant 3 tells the shared error runnable which of its branches to run for this
        // subscriber. Posting through runOnUiThread keeps the runnable on the main thread whatever
        // thread the error arrives on.
        this.activity.runOnUiThread(new PaymentFetchDataActivityErrorRunnable(this, 3));
    }

    @Override
    public final void onNext(String str) {
        String str2 = str;
        // The dialog and the three fields go along with the value so the runnable can update or
        // close them on the main thread.
        this.activity.runOnUiThread(new PaymentFetchDataActivityDetailsResultRunnable(this, str2, this.dialog2, this.etGName, this.propertyCompany, this.propertyGstNo));
    }

    public PaymentFetchDataActivityCompanySubscriber(Dialog dialog, EditText editText, EditText editText2, EditText editText3, PaymentFetchDataActivity paymentFetchDataActivity) {
        this.activity = paymentFetchDataActivity;
        this.dialog2 = dialog;
        this.etGName = editText;
        this.propertyCompany = editText2;
        this.propertyGstNo = editText3;
    }
}

/*
 * Receives one String from an rx stream that fills a single-field dialog. Results and errors are
 * posted to the activity's UI thread as runnables. A value goes to result runnable variant 1 with
 * the dialog and its text field, and an error goes to error runnable variant 2.
 */
package com.caldetec.payment;

import android.app.Dialog;
import android.widget.EditText;

import rx.Subscriber;

class PaymentFetchDataActivityNameSubscriber extends Subscriber<String> {

    public final EditText etGName;
    public final Dialog dialog2;
    public final PaymentFetchDataActivity activity;

    @Override
    public final void onCompleted() {
    }

    @Override
    public final void onError(Throwable th) {
        // Variant 2 selects this subscriber's branch inside the shared error runnable, which runs
        // on the main thread.
        this.activity.runOnUiThread(new PaymentFetchDataActivityErrorRunnable(this, 2));
    }

    @Override
    public final void onNext(String str) {
        String str2 = str;
        // Variant 1 tells the shared result runnable to treat this as the single-field case, so it
        // receives only one EditText.
        this.activity.runOnUiThread(new PaymentFetchDataActivityResultRunnable(this, str2, this.dialog2, this.etGName, 1));
    }

    public PaymentFetchDataActivityNameSubscriber(Dialog dialog, EditText editText, PaymentFetchDataActivity paymentFetchDataActivity) {
        this.activity = paymentFetchDataActivity;
        this.dialog2 = dialog;
        this.etGName = editText;
    }
}

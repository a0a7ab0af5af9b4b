package com.caldetec.payment;

import com.caldetec.networkResponce.PaymentGatewayResponse;

import rx.Subscriber;

/**
 * Reads the dues again once the payment result was seen. A call that fails shows its own alert; a
 * refused reply and one that can't be read are shown by NestedAlertRunnable9 and 10. Each alert
 * closes the screen.
 */
class PaymentFetchDataActivityAlertSubscriber5 extends Subscriber<String> {

    public final PaymentFetchDataActivity activity;

    PaymentFetchDataActivityAlertSubscriber5(PaymentFetchDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCompleted() {
    }

    @Override
    public final void onError(Throwable th) {
        fail(activity.label("no_internet_connection"));
    }

    @Override
    public final void onNext(String str) {
        PaymentGatewayResponse response = activity.read(str);
        if (response == null) {
            activity.runOnUiThread(new PaymentFetchDataActivityNestedAlertRunnable10(this, activity.label("something_went_wrong")));
        } else if (!"200".equals(response.status)) {
            activity.runOnUiThread(new PaymentFetchDataActivityNestedAlertRunnable9(this, response.message));
        } else {
            activity.runOnUiThread(() -> activity.showDues(response));
        }
    }

    private void fail(String message) {
        activity.runOnUiThread(() -> activity.showAlert(message, new PaymentFetchDataActivityDismissListener(this, 17)));
    }
}

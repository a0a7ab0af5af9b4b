package com.caldetec.payment;

import com.caldetec.networkResponce.PaymentGatewayResponse;

import rx.Subscriber;

/**
 * Reads the gateways when the screen opens. A call that fails shows its own alert; a refused reply
 * and one that can't be read are shown by NestedAlertRunnable3 and 4. Each alert closes the
 * screen.
 */
class PaymentFetchDataActivityAlertSubscriber2 extends Subscriber<String> {

    public final PaymentFetchDataActivity activity;

    PaymentFetchDataActivityAlertSubscriber2(PaymentFetchDataActivity activity) {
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
            activity.runOnUiThread(new PaymentFetchDataActivityNestedAlertRunnable4(this, activity.label("something_went_wrong")));
        } else if (!"200".equals(response.status)) {
            activity.runOnUiThread(new PaymentFetchDataActivityNestedAlertRunnable3(this, response.message));
        } else {
            activity.runOnUiThread(() -> activity.showGateways(response));
        }
    }

    private void fail(String message) {
        activity.runOnUiThread(() -> activity.showAlert(message, new PaymentFetchDataActivityDismissListener(this, 14)));
    }
}

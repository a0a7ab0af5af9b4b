package com.caldetec.payment;

import com.caldetec.networkResponce.PaymentGatewayResponse;

import rx.Subscriber;

/**
 * Reads the company/GST details again once they were saved. A call that fails, a refused reply and
 * one that can't be read are all shown by this subscriber's own alert, which closes the screen.
 */
class PaymentFetchDataActivityAlertSubscriber7 extends Subscriber<String> {

    public final PaymentFetchDataActivity activity;

    PaymentFetchDataActivityAlertSubscriber7(PaymentFetchDataActivity activity) {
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
            fail(activity.label("something_went_wrong"));
        } else if (!"200".equals(response.status)) {
            fail(response.message);
        } else {
            activity.runOnUiThread(() -> activity.showCompany(response));
        }
    }

    private void fail(String message) {
        activity.runOnUiThread(() -> activity.showAlert(message, new PaymentFetchDataActivityDismissListener(this, 19)));
    }
}

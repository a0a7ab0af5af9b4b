package com.caldetec.payment;

/**
 * Shows that the reply with the gateways could not be read; its button closes the screen.
 */
class PaymentFetchDataActivityNestedAlertRunnable4 implements Runnable {

    public final PaymentFetchDataActivityAlertSubscriber2 parent;
    public final String message;

    PaymentFetchDataActivityNestedAlertRunnable4(PaymentFetchDataActivityAlertSubscriber2 parent, String message) {
        this.parent = parent;
        this.message = message;
    }

    @Override
    public void run() {
        parent.activity.showAlert(message, new PaymentFetchDataActivityDismissListener(this, 4));
    }
}

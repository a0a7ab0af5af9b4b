package com.caldetec.payment;

/**
 * Shows that the backend refused to give the gateways (its message); its button closes the screen.
 */
class PaymentFetchDataActivityNestedAlertRunnable3 implements Runnable {

    public final PaymentFetchDataActivityAlertSubscriber2 parent;
    public final String message;

    PaymentFetchDataActivityNestedAlertRunnable3(PaymentFetchDataActivityAlertSubscriber2 parent, String message) {
        this.parent = parent;
        this.message = message;
    }

    @Override
    public void run() {
        parent.activity.showAlert(message, new PaymentFetchDataActivityDismissListener(this, 3));
    }
}

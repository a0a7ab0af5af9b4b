package com.caldetec.payment;

/**
 * Shows that the reply with the name could not be read; its button closes the screen.
 */
class PaymentFetchDataActivityNestedAlertRunnable12 implements Runnable {

    public final PaymentFetchDataActivityAlertSubscriber6 parent;
    public final String message;

    PaymentFetchDataActivityNestedAlertRunnable12(PaymentFetchDataActivityAlertSubscriber6 parent, String message) {
        this.parent = parent;
        this.message = message;
    }

    @Override
    public void run() {
        parent.activity.showAlert(message, new PaymentFetchDataActivityDismissListener(this, 12));
    }
}

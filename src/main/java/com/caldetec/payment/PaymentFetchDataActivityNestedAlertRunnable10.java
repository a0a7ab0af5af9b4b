package com.caldetec.payment;

/**
 * Shows that the reply with the dues could not be read; its button closes the screen.
 */
class PaymentFetchDataActivityNestedAlertRunnable10 implements Runnable {

    public final PaymentFetchDataActivityAlertSubscriber5 parent;
    public final String message;

    PaymentFetchDataActivityNestedAlertRunnable10(PaymentFetchDataActivityAlertSubscriber5 parent, String message) {
        this.parent = parent;
        this.message = message;
    }

    @Override
    public void run() {
        parent.activity.showAlert(message, new PaymentFetchDataActivityDismissListener(this, 10));
    }
}

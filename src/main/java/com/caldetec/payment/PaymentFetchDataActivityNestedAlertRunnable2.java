package com.caldetec.payment;

/**
 * Shows that the reply with the dues could not be read; its button closes the screen.
 */
class PaymentFetchDataActivityNestedAlertRunnable2 implements Runnable {

    public final PaymentFetchDataActivityAlertSubscriber1 parent;
    public final String message;

    PaymentFetchDataActivityNestedAlertRunnable2(PaymentFetchDataActivityAlertSubscriber1 parent, String message) {
        this.parent = parent;
        this.message = message;
    }

    @Override
    public void run() {
        parent.activity.showAlert(message, new PaymentFetchDataActivityDismissListener(this, 2));
    }
}

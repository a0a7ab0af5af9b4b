package com.caldetec.payment;

/**
 * Shows that the reply with the company/GST details could not be read; its button closes the screen.
 */
class PaymentFetchDataActivityNestedAlertRunnable8 implements Runnable {

    public final PaymentFetchDataActivityAlertSubscriber4 parent;
    public final String message;

    PaymentFetchDataActivityNestedAlertRunnable8(PaymentFetchDataActivityAlertSubscriber4 parent, String message) {
        this.parent = parent;
        this.message = message;
    }

    @Override
    public void run() {
        parent.activity.showAlert(message, new PaymentFetchDataActivityDismissListener(this, 8));
    }
}

package com.caldetec.payment;

/**
 * Shows that the reply with the name could not be read; its button closes the screen.
 */
class PaymentFetchDataActivityNestedAlertRunnable6 implements Runnable {

    public final PaymentFetchDataActivityAlertSubscriber3 parent;
    public final String message;

    PaymentFetchDataActivityNestedAlertRunnable6(PaymentFetchDataActivityAlertSubscriber3 parent, String message) {
        this.parent = parent;
        this.message = message;
    }

    @Override
    public void run() {
        parent.activity.showAlert(message, new PaymentFetchDataActivityDismissListener(this, 6));
    }
}

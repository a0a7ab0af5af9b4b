package com.caldetec.payment;

/**
 * Shows that the backend refused to give the name (its message); its button closes the screen.
 */
class PaymentFetchDataActivityNestedAlertRunnable11 implements Runnable {

    public final PaymentFetchDataActivityAlertSubscriber6 parent;
    public final String message;

    PaymentFetchDataActivityNestedAlertRunnable11(PaymentFetchDataActivityAlertSubscriber6 parent, String message) {
        this.parent = parent;
        this.message = message;
    }

    @Override
    public void run() {
        parent.activity.showAlert(message, new PaymentFetchDataActivityDismissListener(this, 11));
    }
}

package com.caldetec.payment;

/**
 * Shows that the backend refused to give the dues (its message); its button closes the screen.
 */
class PaymentFetchDataActivityNestedAlertRunnable1 implements Runnable {

    public final PaymentFetchDataActivityAlertSubscriber1 parent;
    public final String message;

    PaymentFetchDataActivityNestedAlertRunnable1(PaymentFetchDataActivityAlertSubscriber1 parent, String message) {
        this.parent = parent;
        this.message = message;
    }

    @Override
    public void run() {
        parent.activity.showAlert(message, new PaymentFetchDataActivityDismissListener(this, 1));
    }
}

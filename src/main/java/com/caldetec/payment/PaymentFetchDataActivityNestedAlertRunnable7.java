package com.caldetec.payment;

/**
 * Shows that the backend refused to give the company/GST details (its message); its button closes the screen.
 */
class PaymentFetchDataActivityNestedAlertRunnable7 implements Runnable {

    public final PaymentFetchDataActivityAlertSubscriber4 parent;
    public final String message;

    PaymentFetchDataActivityNestedAlertRunnable7(PaymentFetchDataActivityAlertSubscriber4 parent, String message) {
        this.parent = parent;
        this.message = message;
    }

    @Override
    public void run() {
        parent.activity.showAlert(message, new PaymentFetchDataActivityDismissListener(this, 7));
    }
}

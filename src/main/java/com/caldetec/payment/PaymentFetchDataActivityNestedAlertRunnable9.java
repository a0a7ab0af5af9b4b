package com.caldetec.payment;

/**
 * Shows that the backend refused to give the dues (its message); its button closes the screen.
 */
class PaymentFetchDataActivityNestedAlertRunnable9 implements Runnable {

    public final PaymentFetchDataActivityAlertSubscriber5 parent;
    public final String message;

    PaymentFetchDataActivityNestedAlertRunnable9(PaymentFetchDataActivityAlertSubscriber5 parent, String message) {
        this.parent = parent;
        this.message = message;
    }

    @Override
    public void run() {
        parent.activity.showAlert(message, new PaymentFetchDataActivityDismissListener(this, 9));
    }
}

package com.caldetec.payment;

/**
 * Shows that the screen can't go on (no gateway to pay with); its button closes the screen.
 */
class PaymentFetchDataActivityAlertRunnable implements Runnable {

    public final PaymentFetchDataActivity activity;
    public final String message;

    PaymentFetchDataActivityAlertRunnable(PaymentFetchDataActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        activity.showAlert(message, new PaymentFetchDataActivityDismissListener(this, 0));
    }
}

/*
 * Subscriber for the registration OTP request. A failed call goes to callFailed, which returns to
 * the login step because linSetUp is showing. A reply is passed, still encrypted, to a runnable on
 * the UI thread.
 */
package com.caldetec.registration;

import rx.Subscriber;

/**
 * The OTP request's reply, handled on the UI thread.
 */
class PrimaryUserRegistrationActivity$13 extends Subscriber<String> {
    public final PrimaryUserRegistrationActivity this$0;

    public PrimaryUserRegistrationActivity$13(PrimaryUserRegistrationActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        this.this$0.callFailed(e);
    }

    @Override
    public void onNext(String encData) {
        this.this$0.runOnUiThread(new PrimaryUserRegistrationActivity$13$1(this, encData));
    }
}

/*
 * Subscriber for the server's OTP check started by callVerify. Failures go to callFailed. The
 * encrypted reply is moved to the UI thread, because send delivers it on a background thread.
 */
package com.caldetec.registration;

import rx.Subscriber;

/**
 * The OTP check's reply, handled on the UI thread.
 */
class PrimaryUserRegistrationActivity$17 extends Subscriber<String> {
    public final PrimaryUserRegistrationActivity this$0;

    public PrimaryUserRegistrationActivity$17(PrimaryUserRegistrationActivity this$0) {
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
        this.this$0.runOnUiThread(new PrimaryUserRegistrationActivity$17$2(this, encData));
    }
}

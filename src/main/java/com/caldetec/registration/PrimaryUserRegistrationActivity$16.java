/*
 * Subscriber for the pin code check that the watcher starts at six characters. A failure goes to
 * callFailed, which stops the loading; the encrypted reply is handled by a runnable on the UI
 * thread.
 */
package com.caldetec.registration;

import rx.Subscriber;

/**
 * The pin code check's reply, handled on the UI thread.
 */
class PrimaryUserRegistrationActivity$16 extends Subscriber<String> {
    public final PrimaryUserRegistrationActivity this$0;

    public PrimaryUserRegistrationActivity$16(PrimaryUserRegistrationActivity this$0) {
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
        this.this$0.runOnUiThread(new PrimaryUserRegistrationActivity$16$2(this, encData));
    }
}

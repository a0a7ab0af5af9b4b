/*
 * Subscribes to String values and hands each one, and any error, to the runOnUiThread of the
 * object held in this$1.this$0 as a runnable, while completion does nothing.
 */
package com.caldetec.settings;

import rx.Subscriber;

class SettingsActivity$3$1 extends Subscriber<String> {
    public final SettingsActivity$3 this$1;

    public SettingsActivity$3$1(SettingsActivity$3 this$1) {
        this.this$1 = this$1;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // The Throwable is not passed on, so the runnable gets only this subscriber and the
        // constant 1.
        this.this$1.this$0.runOnUiThread(new SettingsActivityStopLoadingRunnable(this, 1));
    }

    @Override
    public void onNext(String encoded) {
        this.this$1.this$0.runOnUiThread(new SettingsActivityResponseRunnable(this, encoded, 1));
    }
}

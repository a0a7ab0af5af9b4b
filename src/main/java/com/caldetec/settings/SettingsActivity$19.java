package com.caldetec.settings;

import rx.Subscriber;

/**
 * Takes the member's settings off the UI thread and posts their handling with runOnUiThread.
 */
class SettingsActivity$19 extends Subscriber<String> {
    public final SettingsActivity this$0;

    public SettingsActivity$19(SettingsActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        this.this$0.runOnUiThread(new SettingsActivityStopLoadingRunnable(this, 0));
    }

    @Override
    public void onNext(String encoded) {
        this.this$0.runOnUiThread(new SettingsActivityResponseRunnable(this, encoded, 0));
    }
}

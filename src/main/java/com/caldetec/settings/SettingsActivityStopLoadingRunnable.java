/*
 * Stops the settings screen's loading indicator from a Runnable, reaching the screen through the
 * subscriber it was built with, whose type classId decides.
 */
package com.caldetec.settings;

import com.caldetec.baseclass.BaseActivityClass;

import rx.Subscriber;

public final class SettingsActivityStopLoadingRunnable implements Runnable {
    public final int classId;
    public final Subscriber subscriber;

    public SettingsActivityStopLoadingRunnable(Subscriber subscriber, int classId) {
        this.classId = classId;
        this.subscriber = subscriber;
    }

    @Override
    public final void run() {
        // Id 0 expects a SettingsActivity$19 and any other id a SettingsActivity$3$1, so a
        // mismatched pair throws ClassCastException when run.
        switch (classId) {
            case 0:
                ((BaseActivityClass) ((SettingsActivity$19) subscriber).this$0).tools.stopLoading();
                break;
            default:
                ((BaseActivityClass) ((SettingsActivity$3$1) subscriber).this$1.this$0).tools.stopLoading();
                break;
        }
    }
}

/*
 * Holds the FullDetailsNotificationActivity given to its constructor, so this$0 reaches openFile
 * and the fragment manager.
 */
package com.caldetec.activity;

final class FullDetailsNotificationActivity$2 {
    final FullDetailsNotificationActivity this$0;

    FullDetailsNotificationActivity$2(FullDetailsNotificationActivity fullDetailsNotificationActivity) {
        this.this$0 = fullDetailsNotificationActivity;
    }
}

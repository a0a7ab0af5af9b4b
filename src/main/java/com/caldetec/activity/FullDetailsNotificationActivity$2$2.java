/*
 * Holds the FullDetailsNotificationActivity$2 given to its constructor, so this$1.this$0 reaches
 * the activity.
 */
package com.caldetec.activity;

final class FullDetailsNotificationActivity$2$2 {
    final FullDetailsNotificationActivity$2 this$1;

    FullDetailsNotificationActivity$2$2(FullDetailsNotificationActivity$2 fullDetailsNotificationActivity$2) {
        this.this$1 = fullDetailsNotificationActivity$2;
    }
}

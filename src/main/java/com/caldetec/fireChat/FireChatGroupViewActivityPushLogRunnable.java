/*
 * Passes the stored string to the static push-reply handler for selector 0, or to the push-error
 * handler for any other selector. No activity reference is kept.
 */
package com.caldetec.fireChat;

public final class FireChatGroupViewActivityPushLogRunnable implements Runnable {
    public final int classId;
    public final String value;
    public FireChatGroupViewActivityPushLogRunnable(String originalEn, int i) {
        this.classId = i;
        this.value = originalEn;
    }

    public final void run() {
        switch (this.classId) {
            case 0:
                FireChatGroupViewActivity.onPushReplyPosted(this.value);
                return;
            default:
                FireChatGroupViewActivity.onPushErrorPosted(this.value);
                return;
        }
    }
}

package com.caldetec.fireChat;

/**
 * Runnable that carries one string and, when run, passes it to one of two static handlers.
 */
public final class FireChatGroupViewActivity$$ExternalSyntheticLambda1 implements Runnable {
    public final int classId;
    public final String value;
    public FireChatGroupViewActivity$$ExternalSyntheticLambda1(String originalEn, int i) {
        this.classId = i;
        this.value = originalEn;
    }

    public final void run() {
        // Only 0 selects the first handler; any other classId takes the second.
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

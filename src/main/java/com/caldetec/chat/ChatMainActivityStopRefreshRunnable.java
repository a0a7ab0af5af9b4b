package com.caldetec.chat;

/**
 * Runs after a delete's reload has started: stops the pull-to-refresh spinner of the screen whose
 * delete subscriber it carries (id 2 the one-to-one chat, id 4 the group chat).
 */
public final class ChatMainActivityStopRefreshRunnable implements Runnable {
    public final int classId;
    public final Object target;

    public ChatMainActivityStopRefreshRunnable(Object subscriber, int i) {
        this.classId = i;
        this.target = subscriber;
    }

    @Override
    public final void run() {
        if (this.classId == 2) {
            ((ChatViewActivity$3) this.target).this$0.swipeRefreshChat.setRefreshing(false);
        } else {
            ((ChatViewGroupActivity$3) this.target).this$0.swipeRefreshChat.setRefreshing(false);
        }
    }
}

/*
 * Receives the position of a row swiped to reply.
 */
package com.caldetec.chat.messageSwipe;

public interface SwipeControllerActions {
    void showReplyUI(int position);
}

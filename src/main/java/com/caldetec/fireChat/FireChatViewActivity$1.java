/*
 * Swipe-action callback whose reply hook ignores the swiped position and does nothing.
 */
package com.caldetec.fireChat;

import com.caldetec.chat.messageSwipe.SwipeControllerActions;

class FireChatViewActivity$1 implements SwipeControllerActions {
    public FireChatViewActivity$1() {
    }

    @Override
    public final void showReplyUI(int i) {
    }
}

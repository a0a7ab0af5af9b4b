/*
 * Forwards a successful task result to a static handler, along with a stored Serializable value
 * whose expected type depends on the selector.
 */
package com.caldetec.fireChat;

import com.caldetec.fireChat.model.ChatData;
import com.google.android.gms.tasks.OnSuccessListener;

import java.io.Serializable;

public final class FireChatGroupViewActivitySuccessDispatcher implements OnSuccessListener {
    public final int classId;
    /**
     * For selectors 0 and 1 the value must be a String, and for any other selector it must be a
     * ChatData. A mismatch throws ClassCastException when onSuccess runs.
     */
    public final Serializable value;

    public FireChatGroupViewActivitySuccessDispatcher(Serializable s, int i) {
        this.classId = i;
        this.value = s;
    }

    public final void onSuccess(Object obj) {
        switch (this.classId) {
            case 0:
                FireChatGroupViewActivity.onTopicSubscribed((String) this.value, (Void) obj);
                return;
            case 1:
                FireChatGroupViewActivity.onTopicUnsubscribed((String) this.value, (Void) obj);
                return;
            default:
                ((ChatData) this.value).getChatId();
                return;
        }
    }
}

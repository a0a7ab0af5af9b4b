/*
 * Sends clicks in the Firebase group chat view to either the send handler or the attachment
 * handler, depending on the selector given at construction.
 */
package com.caldetec.fireChat;

import android.view.View;

public final class FireChatGroupViewActivityClickDispatcher implements View.OnClickListener {
    public final int classId;
    public final FireChatGroupViewActivity activity;

    public FireChatGroupViewActivityClickDispatcher(FireChatGroupViewActivity activity, int i) {
        this.classId = i;
        this.activity = activity;
    }

    public final void onClick(View view) {
        // Selector 0 sends, and any other value goes to the attachment handler.
        switch (this.classId) {
            case 0:
                FireChatGroupViewActivity.onSendClick(this.activity, view);
                return;
            default:
                FireChatGroupViewActivity.onAttachmentClick(this.activity, view);
                return;
        }
    }
}

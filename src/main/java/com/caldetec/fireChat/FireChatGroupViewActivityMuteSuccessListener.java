/*
 * Receives a successful Play services task result and passes it, cast to Void, together with the
 * stored string to the muted handler or the unmuted handler. The cast requires the task's result
 * type to be Void; any other type throws ClassCastException.
 */
package com.caldetec.fireChat;

import com.google.android.gms.tasks.OnSuccessListener;

public final class FireChatGroupViewActivityMuteSuccessListener implements OnSuccessListener {
    public final int classId;
    public final FireChatGroupViewActivity activity;
    public final String value;

    public FireChatGroupViewActivityMuteSuccessListener(FireChatGroupViewActivity fireChatViewActivity, String originalEn, int i) {
        this.classId = i;
        this.activity = fireChatViewActivity;
        this.value = originalEn;
    }

    public final void onSuccess(Object obj) {
        // Selector 0 reports muted, and every other value reports unmuted.
        switch (this.classId) {
            case 0:
                FireChatGroupViewActivity.onGroupMuted(this.activity, this.value, (Void) obj);
                return;
            default:
                FireChatGroupViewActivity.onGroupUnmuted(this.activity, this.value, (Void) obj);
                return;
        }
    }
}

/*
 * Click handler for the group menu. It reads isMute at click time and offers the opposite action,
 * taking the title and button texts from stored string keys. It passes 0 for mute and 1 for unmute
 * to the confirm listener, and cancel only dismisses the dialog.
 */
package com.caldetec.fireChat;

import android.view.View;

import com.caldetec.utils.FincasysDialog;

class FireChatGroupViewActivity$2 implements View.OnClickListener {
    final FireChatGroupViewActivity this$0;

    FireChatGroupViewActivity$2(FireChatGroupViewActivity fireChatGroupViewActivity) {
        this.this$0 = fireChatGroupViewActivity;
    }

    public final void onClick(View view) {
        boolean mute = !this.this$0.isMute;
        FincasysDialog dialog = new FincasysDialog(this.this$0, 3);
        dialog.setTitleText(this.this$0.preferenceManager.getJSONKeyStringObject(mute ? "mute_group" : "unmute_group"));
        dialog.setCancelText(this.this$0.preferenceManager.getJSONKeyStringObject("cancel"));
        dialog.setConfirmText(this.this$0.preferenceManager.getJSONKeyStringObject(mute ? "mute" : "unmute"));
        dialog.setCancelClickListener(FincasysDialog::dismiss);
        dialog.setConfirmClickListener(new FireChatGroupViewActivityMuteConfirmListener(this, mute ? 0 : 1));
        dialog.show();
    }
}

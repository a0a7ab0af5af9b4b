/*
 * Handles a dialog's button by changing group notification state on the activity, which it reaches
 * through the stored FireChatGroupViewActivity$2 object's this$0 field.
 */
package com.caldetec.fireChat;

import com.caldetec.utils.FincasysDialog;

public final class FireChatGroupViewActivityMuteConfirmListener implements FincasysDialog.FincasysDialogListener {
    public final int classId;
    public final FireChatGroupViewActivity$2 value;

    public FireChatGroupViewActivityMuteConfirmListener(FireChatGroupViewActivity$2 fireChatViewActivity$2, int i) {
        this.classId = i;
        this.value = fireChatViewActivity$2;
    }

    public final void onClick(FincasysDialog fincasysDialog) {
        // In both branches the dialog is dismissed first. Selector 0 then unsubscribes from the
        // topic named by recentId and adds the user's chat id to the silent list. Any other
        // selector resubscribes to that topic and removes the id from the list.
        switch (this.classId) {
            case 0:
                fincasysDialog.dismiss();
                this.value.this$0.unSubscribeToTopic(this.value.this$0.recentId);
                this.value.this$0.addIdToSilentArrayFCM(this.value.this$0.userMyData.getUserChatId());
                return;
            default:
                fincasysDialog.dismiss();
                this.value.this$0.subscribeToTopic(this.value.this$0.recentId);
                this.value.this$0.removeIdToSilentArrayFCM(this.value.this$0.userMyData.getUserChatId());
                return;
        }
    }
}

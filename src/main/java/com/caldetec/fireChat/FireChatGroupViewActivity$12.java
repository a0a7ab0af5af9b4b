/*
 * Permission handler that, once granted, builds an AttachmentPickFragment bottom sheet and stores
 * it in the activity's bottomSheetDialog field. It shows the sheet as cancelable and registers a
 * GroupProfileActivityAttachmentPickListener built from this handler and the value 2.
 */
package com.caldetec.fireChat;

import com.caldetec.askPermission.PermissionHandler;
import com.caldetec.fireChat.fragment.AttachmentPickFragment;

class FireChatGroupViewActivity$12 extends PermissionHandler {
    final FireChatGroupViewActivity activity;

    FireChatGroupViewActivity$12(FireChatGroupViewActivity fireChatViewActivity) {
        this.activity = fireChatViewActivity;
    }

    public final void onGranted() {
        FireChatGroupViewActivity fireChatViewActivity = this.activity;
        // Assigned to the activity field first, because the next three lines reach the sheet only
        // through that field.
        fireChatViewActivity.bottomSheetDialog = AttachmentPickFragment.newInstance(false, false);
        this.activity.bottomSheetDialog.show(this.activity.getSupportFragmentManager(), "Bottom Sheet Dialog Fragment");
        this.activity.bottomSheetDialog.setCancelable(true);
        this.activity.bottomSheetDialog.setup(new GroupProfileActivityAttachmentPickListener(this, 2));
    }
}

/*
 * Once its permission check passes, builds the attachment bottom sheet with newInstance(false),
 * shows it as a cancelable dialog and attaches a menu listener bound to this handler.
 */
package com.caldetec.chat;

import com.caldetec.askPermission.PermissionHandler;

class ChatViewGroupActivity$4 extends PermissionHandler {
    public final ChatViewGroupActivity this$0;

    public ChatViewGroupActivity$4(ChatViewGroupActivity chatViewGroupActivity) {
        this.this$0 = chatViewGroupActivity;
    }

    @Override
    public final void onGranted() {
        this.this$0.bottomSheetDialog = BottomSheetMenuPickFragment.newInstance(false);
        this.this$0.bottomSheetDialog.show(this.this$0.getSupportFragmentManager(), "Bottom Sheet Dialog Fragment");
        this.this$0.bottomSheetDialog.setCancelable(true);
        // The listener is given this handler rather than the activity and reaches the activity
        // through this$0.
        this.this$0.bottomSheetDialog.setup(new ChatViewActivityAttachMenuPickListener(this, 3));
    }
}

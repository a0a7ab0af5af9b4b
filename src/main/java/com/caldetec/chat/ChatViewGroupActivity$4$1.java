/*
 * Runs after the first permission request succeeds and then asks for read and write external
 * storage with the storege_per message; the camera step in the nested handler runs only when this
 * second request is granted.
 */
package com.caldetec.chat;

import com.caldetec.R;
import com.caldetec.askPermission.PermissionHandler;
import com.caldetec.askPermission.Permissions;

class ChatViewGroupActivity$4$1 extends PermissionHandler {
    public final ChatViewGroupActivity$4 this$1;

    public ChatViewGroupActivity$4$1(ChatViewGroupActivity$4 chatViewGroupActivity$4) {
        this.this$1 = chatViewGroupActivity$4;
    }

    @Override
    public final void onGranted() {
        ChatViewGroupActivity chatViewGroupActivity = this.this$1.this$0;
        // The nested handler gets this object rather than the activity, and reaches the activity
        // through this$1.this$0.
        Permissions.check(chatViewGroupActivity,  new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, this.this$1.this$0.getString(R.string.storege_per), null, new ChatViewGroupActivity$4$1$1(this));
    }
}

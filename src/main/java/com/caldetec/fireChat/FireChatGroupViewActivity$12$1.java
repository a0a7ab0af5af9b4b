/*
 * Permission handler that, once access is granted, empties the activity's shared filePathstemp
 * list and opens ClickImageActivity with picCount 4 and isGallery false. The result is delivered
 * through the activity's waitResultForGallery launcher.
 */
package com.caldetec.fireChat;

import android.content.Intent;

import com.caldetec.activity.ClickImageActivity;
import com.caldetec.askPermission.PermissionHandler;

class FireChatGroupViewActivity$12$1 extends PermissionHandler {
    final FireChatGroupViewActivity$12 handler;

    FireChatGroupViewActivity$12$1(FireChatGroupViewActivity$12 fireChatViewPermissionHandler) {
        this.handler = fireChatViewPermissionHandler;
    }

    public final void onGranted() {
        // Cleared before launching so this capture starts from an empty shared path list.
        this.handler.activity.filePathstemp.clear();
        Intent intent = new Intent(this.handler.activity, ClickImageActivity.class);
        intent.putExtra("picCount", 4);
        intent.putExtra("isGallery", false);
        this.handler.activity.waitResultForGallery.launch(intent);
    }
}

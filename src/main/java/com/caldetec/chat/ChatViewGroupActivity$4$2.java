/*
 * On grant, empties the pending file list and opens ClickImageActivity with isGallery true,
 * allowing up to four pictures; the picks come back through the activity's gallery launcher.
 */
package com.caldetec.chat;

import android.content.Intent;

import com.caldetec.activity.ClickImageActivity;
import com.caldetec.askPermission.PermissionHandler;

class ChatViewGroupActivity$4$2 extends PermissionHandler {
    public final ChatViewGroupActivity$4 this$1;

    public ChatViewGroupActivity$4$2(ChatViewGroupActivity$4 chatViewGroupActivity$4) {
        this.this$1 = chatViewGroupActivity$4;
    }

    @Override
    public final void onGranted() {
        this.this$1.this$0.filePathstemp.clear();
        Intent intent = new Intent(this.this$1.this$0, ClickImageActivity.class);
        // picCount caps the selection: the camera path passes 1 and this path passes 4.
        intent.putExtra("picCount", 4);
        intent.putExtra("isGallery", true);
        this.this$1.this$0.waitResultForGallery.launch(intent);
    }
}

/*
 * After storage permission is granted, clears the activity's pending file list and opens
 * ClickImageActivity in camera mode for one picture, with the result returned through the
 * activity's photo launcher.
 */
package com.caldetec.chat;

import android.content.Intent;

import com.caldetec.activity.ClickImageActivity;
import com.caldetec.askPermission.PermissionHandler;

class ChatViewGroupActivity$4$1$1 extends PermissionHandler {
    public final ChatViewGroupActivity$4$1 this$2;

    public ChatViewGroupActivity$4$1$1(ChatViewGroupActivity$4$1 chatViewGroupActivity$4$1) {
        this.this$2 = chatViewGroupActivity$4$1;
    }

    @Override
    public final void onGranted() {
        // Cleared first so paths left from an earlier pick are not mixed with the new capture.
        this.this$2.this$1.this$0.filePathstemp.clear();
        Intent intent = new Intent(this.this$2.this$1.this$0, ClickImageActivity.class);
        intent.putExtra("picCount", 1);
        intent.putExtra("isGallery", false);
        this.this$2.this$1.this$0.waitResultForPhoto.launch(intent);
    }
}

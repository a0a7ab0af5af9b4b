/*
 * On grant, resets both the activity's pending paths and the shared VariableBag.partsFilePick,
 * then opens PickFileActivity with the part name chat_doc[0]; the chosen document returns through
 * the file launcher.
 */
package com.caldetec.chat;

import android.content.Intent;

import com.caldetec.PickFileActivity;
import com.caldetec.askPermission.PermissionHandler;
import com.caldetec.utils.VariableBag;

class ChatViewGroupActivity$4$3 extends PermissionHandler {
    public final ChatViewGroupActivity$4 this$1;

    public ChatViewGroupActivity$4$3(ChatViewGroupActivity$4 chatViewGroupActivity$4) {
        this.this$1 = chatViewGroupActivity$4;
    }

    @Override
    public final void onGranted() {
        this.this$1.this$0.filePathstemp.clear();
        // VariableBag.partsFilePick is a shared static field, so nulling it here keeps a value
        // left by an earlier pick from being read as this one's.
        VariableBag.partsFilePick = null;
        Intent intent = new Intent(this.this$1.this$0, PickFileActivity.class);
        intent.putExtra("partValue", "chat_doc[0]");
        this.this$1.this$0.waitResultForFile.launch(intent);
    }
}

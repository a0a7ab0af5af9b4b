/*
 * Permission handler that, once access is granted, resets the shared path list and the static
 * VariableBag.partsFilePick. It then launches PickFileActivity with partValue chat_doc[0], and the
 * picked file returns through waitResultForFile.
 */
package com.caldetec.fireChat;

import android.content.Intent;

import com.caldetec.PickFileActivity;
import com.caldetec.askPermission.PermissionHandler;
import com.caldetec.utils.VariableBag;

class FireChatGroupViewActivity$12$2 extends PermissionHandler {
    final FireChatGroupViewActivity$12 handler;

    FireChatGroupViewActivity$12$2(FireChatGroupViewActivity$12 fireChatViewPermissionHandler) {
        this.handler = fireChatViewPermissionHandler;
    }

    public final void onGranted() {
        this.handler.activity.filePathstemp.clear();
        // Global static state reached through VariableBag, nulled before the picker opens.
        VariableBag.partsFilePick = null;
        Intent intent = new Intent(this.handler.activity, PickFileActivity.class);
        intent.putExtra("partValue", "chat_doc[0]");
        this.handler.activity.waitResultForFile.launch(intent);
    }
}

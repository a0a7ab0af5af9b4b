/*
 * Permission handler that, after a grant, clears the shared path list and starts the system
 * contact picker. The picker is an ACTION_PICK on the Contacts content URI, and the chosen contact
 * comes back through waitResultForContact.
 */
package com.caldetec.fireChat;

import android.content.Intent;
import android.provider.ContactsContract;

import com.caldetec.askPermission.PermissionHandler;

class FireChatGroupViewActivity$12$4 extends PermissionHandler {
    final FireChatGroupViewActivity$12 handler;

    FireChatGroupViewActivity$12$4(FireChatGroupViewActivity$12 fireChatViewPermissionHandler) {
        this.handler = fireChatViewPermissionHandler;
    }

    public final void onGranted() {
        this.handler.activity.filePathstemp.clear();
        this.handler.activity.waitResultForContact.launch(new Intent("android.intent.action.PICK", ContactsContract.Contacts.CONTENT_URI));
    }
}

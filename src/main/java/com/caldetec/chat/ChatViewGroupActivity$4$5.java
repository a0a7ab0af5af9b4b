/*
 * On grant, clears the pending file list and fires the platform PICK action on the contacts
 * content URI, so the system contact picker returns the chosen contact through the contact
 * launcher.
 */
package com.caldetec.chat;

import android.content.Intent;
import android.provider.ContactsContract;

import com.caldetec.askPermission.PermissionHandler;

class ChatViewGroupActivity$4$5 extends PermissionHandler {
    public final ChatViewGroupActivity$4 this$1;

    public ChatViewGroupActivity$4$5(ChatViewGroupActivity$4 chatViewGroupActivity$4) {
        this.this$1 = chatViewGroupActivity$4;
    }

    @Override
    public final void onGranted() {
        this.this$1.this$0.filePathstemp.clear();
        this.this$1.this$0.waitResultForContact.launch(new Intent("android.intent.action.PICK", ContactsContract.Contacts.CONTENT_URI));
    }
}

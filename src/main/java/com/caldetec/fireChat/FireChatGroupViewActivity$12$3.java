/*
 * Permission handler that, on grant, opens SelectPlaceActivity through the activity's
 * waitResultForPlace launcher. Unlike the other attachment handlers, it leaves filePathstemp as it
 * is.
 */
package com.caldetec.fireChat;

import android.content.Intent;

import com.caldetec.askPermission.PermissionHandler;
import com.caldetec.placePicker.SelectPlaceActivity;

class FireChatGroupViewActivity$12$3 extends PermissionHandler {
    final FireChatGroupViewActivity$12 handler;

    FireChatGroupViewActivity$12$3(FireChatGroupViewActivity$12 fireChatViewPermissionHandler) {
        this.handler = fireChatViewPermissionHandler;
    }

    public final void onGranted() {
        this.handler.activity.waitResultForPlace.launch(new Intent(this.handler.activity, SelectPlaceActivity.class));
    }
}

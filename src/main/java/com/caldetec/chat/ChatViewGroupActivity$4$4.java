/*
 * On grant, opens SelectPlaceActivity through the place launcher so that the activity receives the
 * chosen location; unlike the other attachment handlers, it leaves filePathstemp as it is.
 */
package com.caldetec.chat;

import android.content.Intent;

import com.caldetec.askPermission.PermissionHandler;
import com.caldetec.placePicker.SelectPlaceActivity;

class ChatViewGroupActivity$4$4 extends PermissionHandler {
    public final ChatViewGroupActivity$4 this$1;

    public ChatViewGroupActivity$4$4(ChatViewGroupActivity$4 chatViewGroupActivity$4) {
        this.this$1 = chatViewGroupActivity$4;
    }

    @Override
    public final void onGranted() {
        Intent intent = new Intent(this.this$1.this$0, SelectPlaceActivity.class);
        this.this$1.this$0.waitResultForPlace.launch(intent);
    }
}

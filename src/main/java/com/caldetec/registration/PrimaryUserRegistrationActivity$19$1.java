/*
 * Once permission is granted, closes the choice dialog and opens ClickImageActivity for a single
 * picture with isGallery false, returning the result through waitResultForTakePhoto.
 */
package com.caldetec.registration;

import android.content.DialogInterface;
import android.content.Intent;

import com.caldetec.activity.ClickImageActivity;
import com.caldetec.askPermission.PermissionHandler;

class PrimaryUserRegistrationActivity$19$1 extends PermissionHandler {
    public final DialogInterface val$dialog;
    public final PrimaryUserRegistrationActivity$19 this$1;

    public PrimaryUserRegistrationActivity$19$1(PrimaryUserRegistrationActivity$19 outer, DialogInterface dialogInterface) {
        this.this$1 = outer;
        this.val$dialog = dialogInterface;
    }

    @Override
    public final void onGranted() {
        this.val$dialog.dismiss();
        Intent intent = new Intent(this.this$1.this$0, ClickImageActivity.class);
        // picCount 1 and isGallery false, together with the launcher used, are the only
        // differences from the gallery handler.
        intent.putExtra("picCount", 1);
        intent.putExtra("isGallery", false);
        this.this$1.this$0.waitResultForTakePhoto.launch(intent);
    }
}

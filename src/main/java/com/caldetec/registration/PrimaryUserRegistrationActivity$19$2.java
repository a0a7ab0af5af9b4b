/*
 * Once permission is granted, closes the dialog and opens ClickImageActivity with isGallery true
 * and a picCount of 1, so the result arrives through waitResultForGallery instead of the camera
 * launcher.
 */
package com.caldetec.registration;

import android.content.DialogInterface;
import android.content.Intent;

import com.caldetec.activity.ClickImageActivity;
import com.caldetec.askPermission.PermissionHandler;

class PrimaryUserRegistrationActivity$19$2 extends PermissionHandler {
    public final DialogInterface val$dialog;
    public final PrimaryUserRegistrationActivity$19 this$1;

    public PrimaryUserRegistrationActivity$19$2(PrimaryUserRegistrationActivity$19 outer, DialogInterface dialogInterface) {
        this.this$1 = outer;
        this.val$dialog = dialogInterface;
    }

    @Override
    public final void onGranted() {
        this.val$dialog.dismiss();
        Intent intent = new Intent(this.this$1.this$0, ClickImageActivity.class);
        intent.putExtra("picCount", 1);
        // Only this extra and the launcher differ from the camera handler, so both flows share
        // ClickImageActivity.
        intent.putExtra("isGallery", true);
        this.this$1.this$0.waitResultForGallery.launch(intent);
    }
}

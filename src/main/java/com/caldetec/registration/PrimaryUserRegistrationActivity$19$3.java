/*
 * Permission callback for the profile photo chooser's file option. Once storage access is granted,
 * it closes the chooser dialog and launches the file picker (kind 2) for the stored target; target
 * 0 maps to launcher 2.
 */
package com.caldetec.registration;

import android.content.DialogInterface;

import com.caldetec.askPermission.PermissionHandler;

/**
 * Runs once storage permission is granted for the file choice.
 */
class PrimaryUserRegistrationActivity$19$3 extends PermissionHandler {
    public final DialogInterface val$dialog;
    public final int val$target;
    public final PrimaryUserRegistrationActivity$19 this$1;

    public PrimaryUserRegistrationActivity$19$3(PrimaryUserRegistrationActivity$19 outer, DialogInterface dialogInterface, int target) {
        this.this$1 = outer;
        this.val$dialog = dialogInterface;
        this.val$target = target;
    }

    @Override
    public final void onGranted() {
        this.val$dialog.dismiss();
        this.this$1.this$0.launchPick(this.val$target, 2);
    }
}

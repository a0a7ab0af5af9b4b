/*
 * Click listener for a dialog that asks for a user type. switching_field 0 calls onOwnerTypeClick,
 * 1 calls onTenantTypeClick and any other value calls onTypeCancelClick. Each handler gets the
 * activity, the dialog instance given to the constructor and the clicked view. Three listeners
 * built with ids 0, 1 and 2 can therefore share one dialog.
 */
package com.caldetec.registration;

import android.app.Dialog;
import android.view.View;

public final class PrimaryUserRegistrationActivityTypeClickListener implements View.OnClickListener {
    public final PrimaryUserRegistrationActivity activity;
    public final Dialog typeDialog;
    public final int switching_field;

    public PrimaryUserRegistrationActivityTypeClickListener(PrimaryUserRegistrationActivity primaryUserRegistrationActivity, Dialog dialog, int i) {
        this.switching_field = i;
        this.activity = primaryUserRegistrationActivity;
        this.typeDialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.switching_field) {
            case 0:
                PrimaryUserRegistrationActivity.onOwnerTypeClick(this.activity, this.typeDialog, view);
                return;
            case 1:
                PrimaryUserRegistrationActivity.onTenantTypeClick(this.activity, this.typeDialog, view);
                return;
            default:
                PrimaryUserRegistrationActivity.onTypeCancelClick(this.activity, this.typeDialog, view);
                return;
        }
    }
}

/*
 * Click listener whose switching_field decides which activity handler receives the held target and
 * the clicked view. Values 0, 1 and 2 cast target to a Dialog and call the block, floor and unit
 * list close handlers.
 */
package com.caldetec.registration;

import android.app.Dialog;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

public final class PrimaryUserRegistrationActivityCloseClickListener implements View.OnClickListener {
    public final Object target;
    public final int switching_field;

    public PrimaryUserRegistrationActivityCloseClickListener(Object obj, int i) {
        this.switching_field = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.switching_field) {
            case 0:
                PrimaryUserRegistrationActivity.onBlockListCloseClick((Dialog) this.target, view);
                return;
            case 1:
                PrimaryUserRegistrationActivity.onFloorListCloseClick((Dialog) this.target, view);
                return;
            case 2:
                PrimaryUserRegistrationActivity.onUnitListCloseClick((Dialog) this.target, view);
                return;
            // Every value other than 0 to 2, negatives included, comes here, so target must be a
            // Snackbar or the cast throws ClassCastException.
            default:
                PrimaryUserRegistrationActivity.onChangeMobileSnackbarClick((Snackbar) this.target, view);
                return;
        }
    }
}

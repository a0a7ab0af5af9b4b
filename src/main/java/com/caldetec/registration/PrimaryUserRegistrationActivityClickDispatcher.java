/*
 * Click listener whose action depends on switching_field. With 0, target is cast to the activity
 * and value to a Snackbar, and both go with the view to onChangeMobileYesClick. With any other
 * value, target is cast to PrimaryUserRegistrationActivity$26 and value to a List, which is handed
 * to showDialogBlock on its outer activity. If the types do not match, the casts throw
 * ClassCastException.
 */
package com.caldetec.registration;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import java.util.List;

public final class PrimaryUserRegistrationActivityClickDispatcher implements View.OnClickListener {
    public final int switching_field;
    public final Object target;
    public final Object value;

    public PrimaryUserRegistrationActivityClickDispatcher(int i, Object obj, Object obj2) {
        this.switching_field = i;
        this.target = obj;
        this.value = obj2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.switching_field) {
            case 0:
                PrimaryUserRegistrationActivity.onChangeMobileYesClick((PrimaryUserRegistrationActivity) this.target, (Snackbar) this.value, view);
                return;
            default:
                PrimaryUserRegistrationActivity$26 owner = (PrimaryUserRegistrationActivity$26) this.target;
                List list = (List) this.value;
                owner.this$0.showDialogBlock(list);
                return;
        }
    }
}

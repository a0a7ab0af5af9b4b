package com.caldetec.registration;

import android.app.Dialog;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/**
 * Click listener holding one object whose type depends on the index. Indices 0 to 2 treat it as a
 * Dialog and anything else as a Snackbar, so a mismatch throws ClassCastException.
 */
public final class PrimaryUserRegistrationActivity$$ExternalSyntheticLambda6 implements View.OnClickListener {
    public final Object f$0;
    public final int switching_field;

    public PrimaryUserRegistrationActivity$$ExternalSyntheticLambda6(Object obj, int i) {
        this.switching_field = i;
        this.f$0 = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.switching_field) {
            case 0:
                PrimaryUserRegistrationActivity.$r8$lambda$iSWd8gITLrEzkTZO0tMhVxlDbiU((Dialog) this.f$0, view);
                return;
            case 1:
                PrimaryUserRegistrationActivity.$r8$lambda$sydtSto3sW3MqGaebmTN9YRjn0E((Dialog) this.f$0, view);
                return;
            case 2:
                PrimaryUserRegistrationActivity.$r8$lambda$FAWPSAEpCYFuCdx9_Diaj4BM1Lw((Dialog) this.f$0, view);
                return;
            default:
                PrimaryUserRegistrationActivity.$r8$lambda$caLP2RrX6OqO4VT3PEC8hhmrW4g((Snackbar) this.f$0, view);
                return;
        }
    }
}

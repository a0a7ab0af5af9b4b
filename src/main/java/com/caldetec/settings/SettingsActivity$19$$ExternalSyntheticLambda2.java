package com.caldetec.settings;

import android.view.View;

/**
 * Empty click listener, set on the tenant name when userType is "0" and memberStatus is not "1".
 */
public final /* synthetic */ class SettingsActivity$19$$ExternalSyntheticLambda2 implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
    }
}

package com.caldetec.settings;

import android.view.View;

/**
 * Empty click listener.
 */
public final class SettingsActivity$19$$ExternalSyntheticLambda2 implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
    }
}

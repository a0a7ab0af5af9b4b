/*
 * Handles a click by doing nothing.
 */
package com.caldetec.settings;

import android.view.View;

/**
 * Empty click listener.
 */
public final class SettingsActivityNoOpClickListener implements View.OnClickListener {
    /**
     * The clicked view is never read.
     */
    @Override
    public final void onClick(View view) {
    }
}

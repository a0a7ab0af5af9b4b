/*
 * Focus listener for the DND time fields. classId 0 sends changes to onDndFromFocusChange and any
 * other id to onDndToFocusChange, passing the view and whether it now has focus.
 */
package com.caldetec.settings;

import android.view.View;

public final class SettingsActivityDndFocusListener implements View.OnFocusChangeListener {
    public final int classId;
    public final SettingsActivity activity;

    public SettingsActivityDndFocusListener(SettingsActivity activity, int classId) {
        this.classId = classId;
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        switch (classId) {
            case 0:
                SettingsActivity.onDndFromFocusChange(activity, view, z);
                break;
            default:
                SettingsActivity.onDndToFocusChange(activity, view, z);
                break;
        }
    }
}

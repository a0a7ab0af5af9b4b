/*
 * Click listener for the DND dialog's buttons. classId 0 passes the activity, the dialog and the
 * clicked view to onDndSaveClick; any other id passes them to onDndCancelClick.
 */
package com.caldetec.settings;

import android.app.Dialog;
import android.view.View;

public final class SettingsActivityDndClickListener implements View.OnClickListener {
    public final int classId;
    public final SettingsActivity activity;
    public final Dialog dialog;

    public SettingsActivityDndClickListener(SettingsActivity activity, Dialog dialog, int classId) {
        this.classId = classId;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (classId) {
            case 0:
                SettingsActivity.onDndSaveClick(activity, dialog, v);
                break;
            default:
                SettingsActivity.onDndCancelClick(activity, dialog, v);
                break;
        }
    }
}

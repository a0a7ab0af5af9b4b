/*
 * Check-change listener shared by the DND weekday toggles. classId 0 to 5 map to the Sunday
 * through Friday handlers, and any other id maps to the Saturday handler. Each handler receives
 * the button and its new checked state.
 */
package com.caldetec.settings;

import android.widget.CompoundButton;

public final class SettingsActivityDndDayCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int classId;
    public final SettingsActivity activity;

    public SettingsActivityDndDayCheckListener(SettingsActivity activity, int classId) {
        this.classId = classId;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // An id outside 0 to 6, such as 7 or -1, still reaches the Saturday handler. Each weekday
        // box needs its own id, or two boxes will drive the same day.
        switch (classId) {
            case 0:
                SettingsActivity.onDndSundayChecked(activity, compoundButton, z);
                break;
            case 1:
                SettingsActivity.onDndMondayChecked(activity, compoundButton, z);
                break;
            case 2:
                SettingsActivity.onDndTuesdayChecked(activity, compoundButton, z);
                break;
            case 3:
                SettingsActivity.onDndWednesdayChecked(activity, compoundButton, z);
                break;
            case 4:
                SettingsActivity.onDndThursdayChecked(activity, compoundButton, z);
                break;
            case 5:
                SettingsActivity.onDndFridayChecked(activity, compoundButton, z);
                break;
            default:
                SettingsActivity.onDndSaturdayChecked(activity, compoundButton, z);
                break;
        }
    }
}

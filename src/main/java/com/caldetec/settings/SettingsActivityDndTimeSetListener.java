/*
 * Time-set listener that picks one of four activity handlers by classId: 0 calls onDndFromTimeSet,
 * 1 onDndToTimeSet, 2 onDndFromFocusTimeSet, and any other id onDndToFocusTimeSet.
 */
package com.caldetec.settings;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

public final class SettingsActivityDndTimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final int classId;
    public final SettingsActivity activity;

    public SettingsActivityDndTimeSetListener(SettingsActivity activity, int classId) {
        this.classId = classId;
        this.activity = activity;
    }

    /**
     * As TimePickerDialog.OnTimeSetListener defines them, i is the hour of day from 0 to 23 and i2
     * is the minute from 0 to 59. For 9:05 PM the handler gets 21 and 5.
     */
    @Override
    public final void onTimeSet(TimePicker timePicker, int i, int i2) {
        switch (classId) {
            case 0:
                SettingsActivity.onDndFromTimeSet(activity, timePicker, i, i2);
                break;
            case 1:
                SettingsActivity.onDndToTimeSet(activity, timePicker, i, i2);
                break;
            case 2:
                SettingsActivity.onDndFromFocusTimeSet(activity, timePicker, i, i2);
                break;
            default:
                SettingsActivity.onDndToFocusTimeSet(activity, timePicker, i, i2);
                break;
        }
    }
}

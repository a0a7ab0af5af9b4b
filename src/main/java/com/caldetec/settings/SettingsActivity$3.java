/*
 * Handles a tap on the deactivate row by opening the activity's confirm dialog with the
 * deactivate_account_confirm text, and hands its confirm button a SettingsActivitySwitchDispatcher
 * built with this listener and 15.
 */
package com.caldetec.settings;

import android.view.View;

import com.caldetec.utils.OnSingleClickListener;

/**
 * The deactivate row: asks to confirm; the confirm sends user_deactive_request.
 */
class SettingsActivity$3 extends OnSingleClickListener {
    public final SettingsActivity this$0;

    public SettingsActivity$3(SettingsActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onSingleClick(View v) {
        this$0.confirm(this$0.preferenceManager.getJSONKeyStringObject("deactivate_account_confirm"), new SettingsActivitySwitchDispatcher(this, 15));
    }
}

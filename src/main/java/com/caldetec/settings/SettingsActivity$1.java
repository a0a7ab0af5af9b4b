/*
 * Click listener whose onSingleClick body is empty, so any click it handles performs no action.
 */
package com.caldetec.settings;

import android.view.View;

import com.caldetec.utils.OnSingleClickListener;

class SettingsActivity$1 extends OnSingleClickListener {
    public SettingsActivity$1() {
    }

    @Override
    public void onSingleClick(View v) {
    }
}

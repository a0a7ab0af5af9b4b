/*
 * Routes a click on one of the registration screen's area spinners to the activity's handler for
 * that spinner. The id fixed at construction picks the handler every click of this instance
 * reaches. The adapter, the item's two strings and its position are passed on unchanged.
 */
package com.caldetec.registration;

import com.caldetec.adapter.SpinAdapter;

public final class PrimaryUserRegistrationActivityAreaClickListener implements SpinAdapter.AreaSingleClickListener {
    public final SpinAdapter spinnerAdapter;
    public final int switching_field;
    public final PrimaryUserRegistrationActivity activity;

    public PrimaryUserRegistrationActivityAreaClickListener(PrimaryUserRegistrationActivity primaryUserRegistrationActivity, SpinAdapter spinAdapter, int i) {
        this.switching_field = i;
        this.activity = primaryUserRegistrationActivity;
        this.spinnerAdapter = spinAdapter;
    }

    @Override
    public final void onItemClickListener(String str, String str2, int i) {
        // Only 0 and 1 are matched; any other id, such as 2, falls to the unit handler.
        switch (this.switching_field) {
            case 0:
                PrimaryUserRegistrationActivity.onBlockItemClick(this.activity, this.spinnerAdapter, str, str2, i);
                return;
            case 1:
                PrimaryUserRegistrationActivity.onFloorItemClick(this.activity, this.spinnerAdapter, str, str2, i);
                return;
            default:
                PrimaryUserRegistrationActivity.onUnitItemClick(this.activity, this.spinnerAdapter, str, str2, i);
                return;
        }
    }
}

/*
 * Click listener that either forwards to a SettingsActivity handler or opens the member details
 * screen. classId 0 calls onDndFromClick and 1 calls onDndToClick. Any other id starts
 * NewMemberDetailsActivity from the outer activity of a SettingsActivity$19. The Intent carries
 * four extras read from the preference manager's stored common user.
 */
package com.caldetec.settings;

import android.content.Intent;
import android.view.View;

import com.caldetec.baseclass.BaseActivityClass;
import com.caldetec.memberProfile.NewMemberDetailsActivity;

/**
 * Click listener whose target is a SettingsActivity for ids 0 and 1 and a SettingsActivity$19 for any
 * other id. Any other type of object throws ClassCastException.
 */
public final class SettingsActivityClickDispatcher implements View.OnClickListener {
    public final int classId;
    public final Object target;

    public SettingsActivityClickDispatcher(Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.classId) {
            case 0:
                SettingsActivity.onDndFromClick((SettingsActivity) this.target, view);
                return;
            case 1:
                SettingsActivity.onDndToClick((SettingsActivity) this.target, view);
                return;
            default:
                SettingsActivity$19 settingsActivity$19 = (SettingsActivity$19) this.target;
                // The result of getClass() is unused; the call throws NullPointerException when
                // target is null, before the Intent is built.
                settingsActivity$19.getClass();
                Intent intent = new Intent(settingsActivity$19.this$0, NewMemberDetailsActivity.class);
                // The extras are read when the view is tapped, not when the listener is built.
                // They therefore hold the preference values of that moment, such as those just
                // stored by SettingsActivityResponseRunnable. The keys are matched by exact
                // string, including their spelling.
                intent.putExtra("recidentId", ((BaseActivityClass) settingsActivity$19.this$0).preferenceManager.getCommonUserID());
                intent.putExtra("recidentName", ((BaseActivityClass) settingsActivity$19.this$0).preferenceManager.getCommonUserFullName());
                intent.putExtra("recidentProfile", ((BaseActivityClass) settingsActivity$19.this$0).preferenceManager.getCommonUserPro());
                intent.putExtra("recidentMobile", ((BaseActivityClass) settingsActivity$19.this$0).preferenceManager.getCommonUserMobile());
                settingsActivity$19.this$0.startActivity(intent);
                return;
        }
    }
}

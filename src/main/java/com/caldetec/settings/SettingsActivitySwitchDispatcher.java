/*
 * Forwards callbacks from three listener interfaces to static handlers on SettingsActivity, so one
 * object can serve as a popup dismiss check, a toggle listener or a confirm-dialog listener. The
 * int fixed at construction selects the handler, and target is passed through as that handler's
 * first argument. Only the fallback in onClick does work of its own: it closes the dialog, shows
 * loading and sends a deactivation request whose result goes to a new SettingsActivity$3$1
 * subscriber.
 */
package com.caldetec.settings;

import android.os.Build;

import com.caldetec.askPermission.WindowPopUpFragment;
import com.caldetec.baseclass.BaseActivityClass;
import com.caldetec.utils.FincasysDialog;
import com.github.angads25.toggle.interfaces.OnToggledListener;
import com.github.angads25.toggle.model.ToggleableView;

import rx.schedulers.Schedulers;

/**
 * One object that serves three listener types for SettingsActivity. classId picks the handler, and
 * target is the target: a SettingsActivity, except in the default branch of onClick, where it must be
 * a SettingsActivity$3.
 */
public final class SettingsActivitySwitchDispatcher implements FincasysDialog.FincasysDialogListener, OnToggledListener, WindowPopUpFragment.DismissCheck {
    /**
     * Selects the handler. Ids 2–5 and 7–13 name switches in onSwitched, and 0 and 1 name dialog
     * confirms in onClick; any id not listed falls to that method's default.
     */
    public final int classId;
    public final Object target;

    public SettingsActivitySwitchDispatcher(Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }

    /**
     * Ignores classId, so any instance used as a DismissCheck forwards here and its target must be
     * a SettingsActivity.
     */
    @Override
    public final void dissmiss(boolean check) {
        SettingsActivity.onWindowPopUpDismissed((SettingsActivity) this.target, check);
    }

    @Override
    public final void onSwitched(ToggleableView toggleableView, boolean z) {
        // Ids not listed, including 0, 1 and 6, all reach onMuteNotificationSwitched with the
        // toggle and its new state z.
        switch (this.classId) {
            case 2:
                SettingsActivity.onChildSecuritySwitched((SettingsActivity) this.target, toggleableView, z);
                return;
            case 3:
                SettingsActivity.onCloseHomeForGatekeeperSwitched((SettingsActivity) this.target, toggleableView, z);
                return;
            case 4:
                SettingsActivity.onTenantViewAccountSwitched((SettingsActivity) this.target, toggleableView, z);
                return;
            case 5:
                SettingsActivity.onShowBirthdaySwitched((SettingsActivity) this.target, toggleableView, z);
                return;
            case 7:
                SettingsActivity.onShowMobileNumberSwitched((SettingsActivity) this.target, toggleableView, z);
                return;
            case 8:
                SettingsActivity.onShareMobileWithGatekeeperSwitched((SettingsActivity) this.target, toggleableView, z);
                return;
            case 9:
                SettingsActivity.onVisitorApprovalSwitched((SettingsActivity) this.target, toggleableView, z);
                return;
            case 10:
                SettingsActivity.onGroupVisitorApprovalSwitched((SettingsActivity) this.target, toggleableView, z);
                return;
            case 11:
                SettingsActivity.onDoNotDisturbSwitched((SettingsActivity) this.target, toggleableView, z);
                return;
            case 12:
                SettingsActivity.onVisitorPopUpSwitched((SettingsActivity) this.target, toggleableView, z);
                return;
            case 13:
                SettingsActivity.onHideMobileInChatSwitched((SettingsActivity) this.target, toggleableView, z);
                return;
            default:
                SettingsActivity.onMuteNotificationSwitched((SettingsActivity) this.target, toggleableView, z);
                return;
        }
    }

    @Override
    public final void onClick(FincasysDialog fincasysDialog) {
        // Only 0 and 1 go to activity handlers; every other id casts target to SettingsActivity$3.
        switch (this.classId) {
            case 0:
                SettingsActivity.onCloseHomeConfirmClick((SettingsActivity) this.target, fincasysDialog);
                return;
            case 1:
                SettingsActivity.onDeleteTenantConfirmClick((SettingsActivity) this.target, fincasysDialog);
                return;
            default:
                SettingsActivity$3 settingsActivity$3 = (SettingsActivity$3) this.target;
                // Throws NullPointerException here if target is null, before the dialog is
                // touched.
                settingsActivity$3.getClass();
                // The confirm dialog closes before the loading indicator appears. That indicator
                // can be stopped by SettingsActivityStopLoadingRunnable's non-zero branch, which
                // reaches the same activity through SettingsActivity$3$1.
                fincasysDialog.dismiss();
                ((BaseActivityClass) settingsActivity$3.this$0).tools.showLoading();
                // Sends the society id and registered user id from preferences, the fixed "0" and
                // "4" arguments, and the device model and manufacturer. The call subscribes on the
                // io scheduler and delivers to SettingsActivity$3$1 on a new thread rather than
                // the main thread.
                settingsActivity$3.this$0.getCallSociety().user_deactive_request("user_deactive_request", ((BaseActivityClass) settingsActivity$3.this$0).preferenceManager.getSocietyId(), ((BaseActivityClass) settingsActivity$3.this$0).preferenceManager.getRegisteredUserId(), "0", Build.MODEL, Build.MANUFACTURER, "4").subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(new SettingsActivity$3$1(settingsActivity$3));
                return;
        }
    }
}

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
 * f$0 is the target: a SettingsActivity, except in the default branch of onClick, where it must be
 * a SettingsActivity$3.
 */
public final /* synthetic */ class SettingsActivity$$ExternalSyntheticLambda2 implements FincasysDialog.FincasysDialogListener, OnToggledListener, WindowPopUpFragment.DismissCheck {
    public final /* synthetic */ int classId;
    public final /* synthetic */ Object f$0;

    public SettingsActivity$$ExternalSyntheticLambda2(Object f$0, int classId) {
        this.classId = classId;
        this.f$0 = f$0;
    }

    @Override
    public final void dissmiss(boolean check) {
        SettingsActivity.$r8$lambda$yQQI30FQ6PUZ8C6NmgvUVuauxPg((SettingsActivity) this.f$0, check);
    }

    @Override // com.github.angads25.toggle.interfaces.OnToggledListener
    public final void onSwitched(ToggleableView toggleableView, boolean z) {
        // Ids 1 and 6 have no case of their own, so like any unlisted id they reach the default
        // handler.
        switch (this.classId) {
            case 2:
                SettingsActivity.$r8$lambda$f8HxGciIODhshFz24z0tL__U6gM((SettingsActivity) this.f$0, toggleableView, z);
                return;
            case 3:
                SettingsActivity.$r8$lambda$RGtmNKRSko9DBGXLCWJ64Oec9bA((SettingsActivity) this.f$0, toggleableView, z);
                return;
            case 4:
                SettingsActivity.$r8$lambda$HHJoz7eJ84bmgv7vnxk7aFt3ZJo((SettingsActivity) this.f$0, toggleableView, z);
                return;
            case 5:
                SettingsActivity.$r8$lambda$ujjMPy5A6BGQPalhtSYAYGWNUIg((SettingsActivity) this.f$0, toggleableView, z);
                return;
            case 7:
                SettingsActivity.$r8$lambda$AGFzV6e4QZBGDSOzVWSXBQCu60E((SettingsActivity) this.f$0, toggleableView, z);
                return;
            case 8:
                SettingsActivity.$r8$lambda$1RiLf9EanGOvLFVMgnxDmHHNef0((SettingsActivity) this.f$0, toggleableView, z);
                return;
            case 9:
                SettingsActivity.$r8$lambda$lNzq_Me5e1Pz_i2OLXw6xCukMIs((SettingsActivity) this.f$0, toggleableView, z);
                return;
            case 10:
                SettingsActivity.$r8$lambda$OXTt3qckMz_AiQ8fIp7ZzZntkw8((SettingsActivity) this.f$0, toggleableView, z);
                return;
            case 11:
                SettingsActivity.$r8$lambda$K7I6pot9_ceD8PEpF4r5CUxch_Y((SettingsActivity) this.f$0, toggleableView, z);
                return;
            case 12:
                SettingsActivity.$r8$lambda$YrPO_4Y04ZBSr6xk_Xw2OpJIxU0((SettingsActivity) this.f$0, toggleableView, z);
                return;
            case 13:
                SettingsActivity.$r8$lambda$1hFg3BKhz6faZ3hPCXq5Omw2xv8((SettingsActivity) this.f$0, toggleableView, z);
                return;
            default:
                SettingsActivity.$r8$lambda$0a1RZE9713D309Ls0qa5_zGDItc((SettingsActivity) this.f$0, toggleableView, z);
                return;
        }
    }

    @Override
    public final void onClick(FincasysDialog fincasysDialog) {
        // Only 0 and 1 go to activity handlers; every other id casts f$0 to SettingsActivity$3.
        switch (this.classId) {
            case 0:
                SettingsActivity.$r8$lambda$i_c6B_PTxpEbAAKR7bnHL6g4SsA((SettingsActivity) this.f$0, fincasysDialog);
                return;
            case 1:
                SettingsActivity.$r8$lambda$v7nFFHRf7odlDUe22n1038uEcA8((SettingsActivity) this.f$0, fincasysDialog);
                return;
            default:
                SettingsActivity$3 settingsActivity$3 = (SettingsActivity$3) this.f$0;
                settingsActivity$3.getClass();
                // The dialog closes and loading shows before the request goes out. stopLoading
                // runs later in SettingsActivity$3$1, on error or on reply.
                fincasysDialog.dismiss();
                ((BaseActivityClass) settingsActivity$3.this$0).tools.showLoading();
                // The work runs on an io thread and results arrive on a new thread.
                // SettingsActivity$3$1 therefore posts each result with runOnUiThread before it
                // touches any view.
                settingsActivity$3.this$0.getCallSociety().user_deactive_request("user_deactive_request", ((BaseActivityClass) settingsActivity$3.this$0).preferenceManager.getSocietyId(), ((BaseActivityClass) settingsActivity$3.this$0).preferenceManager.getRegisteredUserId(), "0", Build.MODEL, Build.MANUFACTURER, "4").subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(new SettingsActivity$3$1(settingsActivity$3));
                return;
        }
    }
}

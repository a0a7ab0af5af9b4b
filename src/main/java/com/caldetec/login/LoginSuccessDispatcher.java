/*
 * Forwards a successful task result to a static handler selected by the constructor's integer. No
 * activity is held, so each handler receives only the result.
 */
package com.caldetec.login;

import com.caldetec.activity.DashBoardActivity;
import com.caldetec.addMoreSociety.AddMoreLoginActivity;
import com.caldetec.registration.PrimaryUserRegistrationActivity;
import com.caldetec.updatemanager.UpdateManager;
import com.caldetec.utils.AndroidUtilities;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;

public final class LoginSuccessDispatcher implements OnSuccessListener {
    public final int classId;

    public LoginSuccessDispatcher(int i) {
        this.classId = i;
    }

    @Override
    public final void onSuccess(Object obj) {
        // The result's cast must match the task's type. Case 4 expects an AppUpdateInfo, and every
        // other value expects a Void result, which can only be null. A mismatch throws
        // ClassCastException.
        switch (this.classId) {
            case 0:
                LoginActivity.onLoginTaskSuccess((Void) obj);
                return;
            case 1:
                DashBoardActivity.onTaskSuccess((Void) obj);
                return;
            case 2:
                AddMoreLoginActivity.onTaskSuccess((Void) obj);
                return;
            case 3:
                PrimaryUserRegistrationActivity.onTaskSuccess((Void) obj);
                return;
            case 4:
                UpdateManager.onUpdateInfoLoaded((AppUpdateInfo) obj);
                return;
            // Values outside 0 to 4 all reach this utility handler.
            default:
                AndroidUtilities.onTaskSuccess((Void) obj);
                return;
        }
    }
}

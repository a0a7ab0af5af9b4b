/*
 * Forwards a successful task result, with the stored target, to a static handler picked by the
 * constructor's integer. Target is an Object so it can hold an update listener as well as an
 * activity.
 */
package com.caldetec.login;

import com.caldetec.baseclass.BaseActivityClass;
import com.caldetec.fireChat.createGroup.CreateGroupSelectMemberActivity;
import com.caldetec.updatemanager.UpdateManager;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;

public final class LoginTargetSuccessDispatcher implements OnSuccessListener {
    public final int classId;
    public final Object target;

    public LoginTargetSuccessDispatcher(Object obj, int i) {
        this.classId = i;
        this.target = obj;
    }

    @Override
    public final void onSuccess(Object obj) {
        // Each case casts both target and result: 0 and 1 expect a String, 2 expects a Void, and
        // any other value expects an update listener with an AppUpdateInfo. A mismatch throws
        // ClassCastException.
        switch (this.classId) {
            case 0:
                LoginActivity.onLoginTaskResult((LoginActivity) this.target, (String) obj);
                return;
            case 1:
                BaseActivityClass.onTaskResult((BaseActivityClass) this.target, (String) obj);
                return;
            case 2:
                CreateGroupSelectMemberActivity.onTaskSuccess((CreateGroupSelectMemberActivity) this.target, (Void) obj);
                return;
            default:
                UpdateManager.notifyUpdateInfo((UpdateManager.UpdateInfoListener) this.target, (AppUpdateInfo) obj);
                return;
        }
    }
}

/*
 * Forwards a task cancellation to one of two static handlers, picked by the constructor's integer,
 * and passes the stored activity along.
 */
package com.caldetec.login;

import com.caldetec.baseclass.BaseActivityClass;
import com.google.android.gms.tasks.OnCanceledListener;

public final class LoginCancelDispatcher implements OnCanceledListener {
    public final int classId;
    public final BaseActivityClass target;

    public LoginCancelDispatcher(BaseActivityClass baseActivityClass, int i) {
        this.classId = i;
        this.target = baseActivityClass;
    }

    @Override
    public final void onCanceled() {
        switch (this.classId) {
            case 0:
                // Case 0 needs target to be a LoginActivity, or this cast throws
                // ClassCastException.
                LoginActivity.onLoginTaskCanceled((LoginActivity) this.target);
                return;
            default:
                BaseActivityClass.onTaskCanceled(this.target);
                return;
        }
    }
}

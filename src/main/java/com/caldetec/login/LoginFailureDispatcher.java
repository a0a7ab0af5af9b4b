/*
 * Forwards a task failure and its exception, together with the stored activity, to a static
 * handler chosen by the constructor's integer.
 */
package com.caldetec.login;

import com.caldetec.baseclass.BaseActivityClass;
import com.google.android.gms.tasks.OnFailureListener;

public final class LoginFailureDispatcher implements OnFailureListener {
    public final int classId;
    public final BaseActivityClass target;

    public LoginFailureDispatcher(BaseActivityClass baseActivityClass, int i) {
        this.classId = i;
        this.target = baseActivityClass;
    }

    @Override
    public final void onFailure(Exception exc) {
        // Values 0, 1 and 2 pick three separate LoginActivity handlers and need target to be a
        // LoginActivity, or the cast fails. Any other value goes to the base handler.
        switch (this.classId) {
            case 0:
                LoginActivity.onLoginTaskFailure((LoginActivity) this.target, exc);
                return;
            case 1:
                LoginActivity.onSecondLoginTaskFailure((LoginActivity) this.target, exc);
                return;
            case 2:
                LoginActivity.onThirdLoginTaskFailure((LoginActivity) this.target, exc);
                return;
            default:
                BaseActivityClass.onTaskFailure(this.target, exc);
                return;
        }
    }
}

/*
 * Forwards a finished task to a static handler chosen by the constructor's integer, passing the
 * stored activity along with the task.
 */
package com.caldetec.login;

import com.caldetec.baseclass.BaseActivityClass;
import com.caldetec.placePicker.SelectPlaceActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class LoginCompleteDispatcher implements OnCompleteListener {
    public final int classId;
    public final BaseActivityClass target;

    public LoginCompleteDispatcher(BaseActivityClass baseActivityClass, int i) {
        this.classId = i;
        this.target = baseActivityClass;
    }

    @Override
    public final void onComplete(Task task) {
        // Case 0 needs a LoginActivity target. Any value above 1 or below 0 goes to the place
        // picker and needs a SelectPlaceActivity target. Otherwise the cast throws
        // ClassCastException.
        switch (this.classId) {
            case 0:
                LoginActivity.onLoginTaskComplete((LoginActivity) this.target, task);
                return;
            case 1:
                BaseActivityClass.onTaskComplete(this.target, task);
                return;
            default:
                SelectPlaceActivity.onPlaceTaskComplete((SelectPlaceActivity) this.target, task);
                return;
        }
    }
}

/*
 * Task completion listener shared by two activities. classId 0 passes the intent and the finished
 * task to DashBoardActivity.onErrorTaskComplete, and any other value passes them to
 * ProfileSetupScreenActivity.onCreateTaskComplete. The activity must be of the type its branch
 * casts to.
 */
package com.caldetec.activity

import android.content.Intent

import com.caldetec.baseclass.BaseActivityClass
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class DashBoardActivityLogoutCompleteListener(val activity: BaseActivityClass, val intent: Intent, val classId: Int) : OnCompleteListener<Any?> {

    override fun onComplete(p0: Task<Any?>) {
        when (classId) {
            0 -> {
                    DashBoardActivity.onErrorTaskComplete(activity as DashBoardActivity, intent, p0)
            };
            else -> {
                    ProfileSetupScreenActivity.onCreateTaskComplete(activity as ProfileSetupScreenActivity, intent, p0)
            }
        }
    }
}

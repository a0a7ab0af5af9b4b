/*
 * Function used as a view binder. classId 0 casts its argument to FrameLayout and any other value
 * to LinearLayout, and it returns whatever the matching DashBoardActivity bind call returns.
 */
package com.caldetec.activity

import android.widget.FrameLayout
import android.widget.LinearLayout

class DashBoardActivityIndicatorViewDelegate(val activity: DashBoardActivity, val classId: Int) : Function1<Any?, Any?> {

    override fun invoke(p0: Any?): Any? {
        return when (classId) {
            0 -> DashBoardActivity.bindFrameLayout(activity, (p0 as FrameLayout?))
            else -> DashBoardActivity.bindLinearLayout(activity, (p0 as LinearLayout?))
        }
    }
}

/*
 * Click listener for a locked menu entry; it passes its position, the stored string and the
 * clicked view to DashBoardActivity.onInitializeLockClick.
 */
package com.caldetec.activity

import android.view.View

class DashBoardActivityLockedMenuClickListener(val position: Int, val activity: DashBoardActivity, val value: String) : View.OnClickListener {

    override fun onClick(p0: View?) {
        DashBoardActivity.onInitializeLockClick(activity, position, value, p0)
    }
}

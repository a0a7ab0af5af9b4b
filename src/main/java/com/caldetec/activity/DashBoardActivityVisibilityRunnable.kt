/*
 * Passes a boolean flag to one of two dashboard actions: id 0 to acquireAction, any other id to
 * acquireCompanyAction.
 */
package com.caldetec.activity

class DashBoardActivityVisibilityRunnable(val activity: DashBoardActivity, val flag: Boolean, val classId: Int) : Runnable {

    override fun run() {
        when (classId) {
            0 -> {
                    DashBoardActivity.acquireAction(activity, flag)
            };
            else -> {
                    DashBoardActivity.acquireCompanyAction(activity, flag)
            }
        }
    }
}

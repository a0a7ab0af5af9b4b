/*
 * Hands a string to the dashboard: id 0 passes it as a new title, and any other id adds it as a
 * company.
 */
package com.caldetec.activity

class DashBoardActivityTitleRunnable(val classId: Int, val activity: DashBoardActivity, val value: String) : Runnable {

    override fun run() {
        when (classId) {
            0 -> {
                    DashBoardActivity.onNewTitleAction(activity, value)
            };
            else -> {
                    DashBoardActivity.addCompany(activity, value)
            }
        }
    }
}

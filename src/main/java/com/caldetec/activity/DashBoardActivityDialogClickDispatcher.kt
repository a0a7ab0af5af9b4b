/*
 * Click listener holding only a dialog. classId 0 and 1 run DashBoardActivity's notification-list
 * and view-all handlers, and any other value runs ProfileSetupScreenActivity's dialog handler.
 */
package com.caldetec.activity

import android.app.Dialog
import android.view.View

class DashBoardActivityDialogClickDispatcher(val dialog: Dialog, val classId: Int) : View.OnClickListener {

    override fun onClick(p0: View?) {
        when (classId) {
            0 -> {
                    DashBoardActivity.onNotificationListDialogClick(dialog, p0)
            };
            1 -> {
                    DashBoardActivity.onNotificationViewAllDialogClick(dialog, p0)
            };
            else -> {
                    ProfileSetupScreenActivity.onCreateDialogViewClick(dialog, p0)
            }
        }
    }
}

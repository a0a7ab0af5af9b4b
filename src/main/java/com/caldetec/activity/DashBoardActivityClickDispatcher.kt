/*
 * Single click listener for eight dashboard views. classId 0 to 6 each select one
 * DashBoardActivity handler, and any other value goes to onDialogViewClick. The clicked view is
 * passed on as received and may be null.
 */
package com.caldetec.activity

import android.view.View

class DashBoardActivityClickDispatcher(val activity: DashBoardActivity, val classId: Int) : View.OnClickListener {

    override fun onClick(p0: View?) {
        when (classId) {
            0 -> {
                    DashBoardActivity.onClicksViewClick(activity, p0)
            };
            1 -> {
                    DashBoardActivity.onCreateFirstClick(activity, p0)
            };
            2 -> {
                    DashBoardActivity.onCreateSecondClick(activity, p0)
            };
            3 -> {
                    DashBoardActivity.onDropdownMenuFirstClick(activity, p0)
            };
            4 -> {
                    DashBoardActivity.onDropdownMenuSecondClick(activity, p0)
            };
            5 -> {
                    DashBoardActivity.onBindViewHolderClick(activity, p0)
            };
            6 -> {
                    DashBoardActivity.onDialogSubmitViewClick(activity, p0)
            };
            else -> {
                    DashBoardActivity.onDialogViewClick(activity, p0)
            }
        }
    }
}

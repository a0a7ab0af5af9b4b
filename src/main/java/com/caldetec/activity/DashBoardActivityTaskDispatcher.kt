/*
 * Runs one of the dashboard's static tasks on the given activity, chosen by the id fixed at
 * construction. Ids 0 to 6 each map to one task, and any other id runs the click task.
 */
package com.caldetec.activity

class DashBoardActivityTaskDispatcher(val activity: DashBoardActivity, val classId: Int) : Runnable {

    override fun run() {
        when (classId) {
            0 -> {
                    DashBoardActivity.saveYouTubeDataTask(activity)
            };
            1 -> {
                    DashBoardActivity.displayEntriesTask(activity)
            };
            2 -> {
                    DashBoardActivity.handleResult3Task(activity)
            };
            3 -> {
                    DashBoardActivity.onResumeFirstTask(activity)
            };
            4 -> {
                    DashBoardActivity.onResumeSecondTask(activity)
            };
            5 -> {
                    DashBoardActivity.onResumeThirdTask(activity)
            };
            6 -> {
                    DashBoardActivity.onResumeFourthTask(activity)
            };
            else -> {
                    DashBoardActivity.onClickTask(activity)
            }
        }
    }
}

/*
 * Runs one of three KBGNewActivity dialog steps later with the stored dialog: classId 0 places the
 * answer dialog, 1 shows the result and any other value shows game over.
 */
package com.caldetec.KBG

import android.app.Dialog

class KBGNewActivityDialogRunnable(
    val activity: KBGNewActivity,
    val dialog: Dialog,
    val classId: Int
) : Runnable {

    override fun run() {
        // classId selects which of the activity's tasks this instance runs
        when (this.classId) {
            0 -> KBGNewActivity.placeAnswerDialog(this.activity, this.dialog)
            1 -> KBGNewActivity.showResultDialog(this.activity, this.dialog)
            else -> KBGNewActivity.showGameOver(this.activity, this.dialog)
        }
    }
}

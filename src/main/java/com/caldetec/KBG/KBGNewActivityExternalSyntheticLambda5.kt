package com.caldetec.KBG

import android.app.Dialog

/**
 * Runnable over one activity and dialog. classId 0 and 1 pick fixed tasks, and every other value
 * runs the last.
 */
class KBGNewActivityExternalSyntheticLambda5(
    val activity: KBGNewActivity,
    val dialog: Dialog,
    val classId: Int
) : Runnable {

    override fun run() {
        // classId selects which of the activity's tasks this instance runs
        when (this.classId) {
            0 -> KBGNewActivity.`onCreate$lambda$14`(this.activity, this.dialog)
            1 -> KBGNewActivity.`mSocket$lambda$34`(this.activity, this.dialog)
            else -> KBGNewActivity.`mSocket$lambda$35`(this.activity, this.dialog)
        }
    }
}

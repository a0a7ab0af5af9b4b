/*
 * Forwards a click in the answer dialog to a static KBGNewActivity handler chosen by classId: 0 to
 * 3 pick options A to D, and any other value submits the answer.
 */
package com.caldetec.KBG

import android.app.Dialog
import android.view.View

class KBGNewActivityAnswerClickListener(
    val activity: KBGNewActivity,
    val dialog: Dialog,
    val classId: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        // classId selects which of the activity's click handlers this instance forwards to
        when (classId) {
            0 -> KBGNewActivity.onOptionAClick(this.activity, this.dialog, v)
            1 -> KBGNewActivity.onOptionBClick(this.activity, this.dialog, v)
            2 -> KBGNewActivity.onOptionCClick(this.activity, this.dialog, v)
            3 -> KBGNewActivity.onOptionDClick(this.activity, this.dialog, v)
            else -> KBGNewActivity.onSubmitAnswerClick(this.activity, this.dialog, v)
        }
    }
}

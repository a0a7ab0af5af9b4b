/*
 * Click listener for a locked or timed-out option: classId 0 calls onAnswerLockedClick, and any
 * other value calls onTimeUpClick.
 */
package com.caldetec.KBG

import android.view.View

class KBGNewActivityLockedOptionListener(
    val classId: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (this.classId) {
            0 -> KBGNewActivity.onAnswerLockedClick(v)
            else -> KBGNewActivity.onTimeUpClick(v)
        }
    }
}

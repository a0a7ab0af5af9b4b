/*
 * Click listener for two result-dialog buttons, its branch fixed by which public constructor
 * builds it. The layout form sets classId 0 and calls onAudiencePollClick, and the string form
 * sets 1 and calls onGameOverConfirmClick.
 */
package com.caldetec.KBG

import android.app.Dialog
import android.view.View
import android.widget.LinearLayout

/**
 * Private, so classId always matches the payload type its branch casts to.
 */
class KBGNewActivityResultClickDispatcher private constructor(
    val activity: KBGNewActivity,
    val dialog: Dialog,
    val payload: Any,
    val classId: Int
) : View.OnClickListener {

    constructor(activity: KBGNewActivity, dialog: Dialog, layout: LinearLayout) : this(activity, dialog, layout, 0)

    constructor(activity: KBGNewActivity, s: String, dialog: Dialog) : this(activity, dialog, s, 1)

    override fun onClick(v: View) {
        when (this.classId) {
            0 -> KBGNewActivity.onAudiencePollClick(
                this.activity,
                this.dialog,
                this.payload as LinearLayout,
                v
            )

            else -> KBGNewActivity.onGameOverConfirmClick(
                this.activity,
                this.payload as String,
                this.dialog,
                v
            )
        }
    }
}

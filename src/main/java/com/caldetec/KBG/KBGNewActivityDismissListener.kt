/*
 * Dismisses the held dialog when any view using this listener is clicked.
 */
package com.caldetec.KBG

import android.app.Dialog
import android.view.View

internal class KBGNewActivityDismissListener(
    val dialog: Dialog
) : View.OnClickListener {

    override fun onClick(v: View) {
        dialog.dismiss()
    }
}

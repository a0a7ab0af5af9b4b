/*
 * A task that, when run, passes the stored button, chart, image, four text views and layout to
 * KBGNewActivity.showAudiencePoll together with the constant 1500L, so the poll can be queued and
 * shown later.
 */
package com.caldetec.KBG

import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.db.williamchart.view.BarChartView

class KBGNewActivityAudiencePollRunnable(
    val activity: KBGNewActivity,
    val button: Button,
    val barChartView: BarChartView,
    val imageView: ImageView,
    val firstTextView: TextView,
    val secondTextView: TextView,
    val thirdTextView: TextView,
    val fourthTextView: TextView,
    val layout: LinearLayout
) : Runnable {
    override fun run() {
        KBGNewActivity.showAudiencePoll(
            this.activity,
            this.button,
            this.barChartView,
            this.imageView,
            1500L,
            this.firstTextView,
            this.secondTextView,
            this.thirdTextView,
            this.fourthTextView,
            this.layout
        )
    }
}

/*
 * Socket-driven game steps meant to run on the UI thread, where KBGNewActivityQuestionListener
 * posts them. classId 0 shows the question, 1 shows the result, and any other value starts the
 * answering time for the question. The last branch shares its timer setup with
 * KBGCallbackDispatcher.onCountDownEnd.
 */
package com.caldetec.KBG

import android.media.MediaPlayer
import android.view.View
import android.view.animation.ScaleAnimation
import com.caldetec.R

/**
 * payload must be a KBGNewActivity for classId 0 and 1, and a KBGNewActivityQuestionListener otherwise. A wrong
 * pairing fails with ClassCastException when run.
 */
class KBGNewActivitySocketEventRunnable(
    val payload: Any,
    val classId: Int
) : Runnable {

    override fun run() {
        when (this.classId) {
            0 -> KBGNewActivity.showQuestion(this.payload as KBGNewActivity)
            1 -> KBGNewActivity.showResult(this.payload as KBGNewActivity)
            else -> {
                val listener = this.payload as KBGNewActivityQuestionListener
                val activity = listener.activity
                // Only the first question plays the animation; the count-down listener set below
                // clears isFirstQuestion and starts the timer when the animation ends, so both
                // paths reach the same startTimer(60000L) call.
                if (activity.isFirstQuestion) {
                    // the first question starts with the count-down animation
                    val animation = ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f, 1, 0.5f, 1, 0.5f)
                    activity.countDownAnimation.setAnimation(animation)
                    activity.countDownAnimation.start()
                    activity.countDownAnimation.setCountDownListener(KBGCallbackDispatcher(listener))
                } else {
                    activity.llStartTimer.setVisibility(View.GONE)
                    activity.timeSeekBar.setProgress(60)
                    activity.backgroundMusic = MediaPlayer.create(activity, R.raw.tick_tok)
                    activity.backgroundMusic.start()
                    activity.backgroundMusic.setLooping(true)
                    activity.startTimer(60000L)
                }
            }
        }
    }
}

/*
 * Routes four unrelated game callbacks through one object, and each method casts payload to the
 * type it needs. click needs a KBGListNewActivityGamesSubscriber, onCountDownEnd a
 * KBGNewActivityQuestionListener, onClick a KBGNewActivityBackCallback and onShareClick a
 * KBGResultActivityWinnersSubscriber. Any other pairing fails the cast only when that callback
 * fires, so one instance serves just one of the four roles.
 */
package com.caldetec.KBG

import android.content.Context
import android.media.MediaPlayer
import android.view.View
import android.widget.LinearLayout
import com.caldetec.R
import com.caldetec.askPermission.Permissions
import com.caldetec.networkResponce.KBGGameResultHistoryResponse
import com.caldetec.utils.FincasysDialog

class KBGCallbackDispatcher(
    val payload: Any
) : GameListAdpter.WingSelectInterface,
    CountDownAnimation.CountDownListener,
    FincasysDialog.FincasysDialogListener,
    KBGGameResultAdapter.OnClickListener {

    /**
     * Only scrolls the wing picker to the chosen row; s, id and viewHolder are ignored.
     */
    override fun click(
        s: String?,
        id: String?,
        position: Int,
        viewHolder: GameListAdpter.ViewHolder?
    ) {
        (this.payload as KBGListNewActivityGamesSubscriber).activity.wingPicker.scrollToPosition(position)
    }

    override fun onCountDownEnd(animation: CountDownAnimation?) {
        val listener = this.payload as KBGNewActivityQuestionListener
        val activity = listener.activity
        activity.llStartTimer.setVisibility(View.GONE)
        // Clearing isFirstQuestion makes every later question skip the count-down animation and
        // start the timer straight away in KBGNewActivitySocketEventRunnable.
        activity.isFirstQuestion = false
        activity.timeSeekBar.setProgress(60)
        // A new player is created on every call. Progress 60 and 60000 ms must stay in step with
        // the same values in KBGNewActivitySocketEventRunnable.
        activity.backgroundMusic = MediaPlayer.create(activity, R.raw.tick_tok)
        activity.backgroundMusic.start()
        activity.backgroundMusic.setLooping(true)
        activity.startTimer(60000L)
    }

    /**
     * Back-confirm path: dismisses the dialog, stops both timers and both players the activity may
     * hold, then finishes the activity.
     */
    override fun onClick(fincasysDialog: FincasysDialog) {
        val listener = this.payload as KBGNewActivityBackCallback
        fincasysDialog.dismiss()
        val activity = listener.activity
        // stop timers and sounds before leaving the game
        val countDownAnimation = activity.countDownAnimation
        if (countDownAnimation != null) {
            countDownAnimation.cancel()
        }
        val countDownTimer = activity.countDownTimer
        if (countDownTimer != null) {
            countDownTimer.cancel()
        }
        val tenSecondCountdown = activity.tenSecondCountdown
        // A player is reset, released and nulled only while it is playing; one that exists but is
        // paused is left as it is.
        if (tenSecondCountdown != null && tenSecondCountdown.isPlaying) {
            activity.tenSecondCountdown.reset()
            activity.tenSecondCountdown.release()
            activity.tenSecondCountdown = null
        }
        val backgroundMusic = activity.backgroundMusic
        if (backgroundMusic != null && backgroundMusic.isPlaying) {
            activity.backgroundMusic.reset()
            activity.backgroundMusic.release()
            activity.backgroundMusic = null
        }
        activity.finish()
    }

    override fun onShareClick(
        position: Int,
        winner: KBGGameResultHistoryResponse.WinnerUser?,
        main: LinearLayout?
    ) {
        // Both storage permissions are requested, and KBGResultActivityShareHandler, built with
        // the tapped row's layout, is the handler given to Permissions.check; position and winner
        // are not used.
        val listener = this.payload as KBGResultActivityWinnersSubscriber
        val context: Context = listener.activity
        Permissions.check(
            context,
            arrayOf(
                "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE"
            ),
            context.getString(R.string.storege_per),
            null,
            KBGResultActivityShareHandler(
                listener,
                main
            )
        )
    }
}

/*
 * Runs one live quiz session over a Socket.IO connection whose query carries the game, the user id
 * and the encoded user name. Socket listeners run off the UI thread; the result and gameOver
 * listeners store the incoming JSON in the volatile result field and hand work to the main thread.
 * There the static helpers read question or result to show a question, a result dialog with the
 * audience poll, or the game-over dialog. Locking an option or the timer running out sends answer,
 * dismissing a result dialog sends next, and stopTimer is the shared cleanup for the timer and
 * tick sound.
 */
package com.caldetec.KBG;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.caldetec.R;
import com.caldetec.utils.FincasysDialog;
import com.caldetec.utils.PreferenceManager;
import com.caldetec.utils.Tools;
import com.caldetec.utils.VariableBag;
import com.db.williamchart.view.BarChartView;

import org.json.JSONObject;

import java.net.URISyntaxException;
import java.util.LinkedHashMap;

import io.socket.client.IO;
import io.socket.client.Socket;

/**
 * The live quiz given as "game_id": the game's socket server sends the questions; the first one
 * starts after a count-down, each runs a 60 s timer with its tick sound; the locked answer goes back,
 * the result comes with the audience poll, and the end of the game with the score.
 */
public class KBGNewActivity extends AppCompatActivity {

    /**
     * Maps index to letter for answers, poll keys and option labels; index 2 means C.
     */
    static final String[] OPTIONS = {"A", "B", "C", "D"};
    /**
     * Indexes 0 to 3 line up with OPTIONS and tvOptions; index 4 is the lock button, which the
     * setup loop wires but selectOption never recolors.
     */
    static final int[] BUTTON_IDS = {R.id.btnOptionA, R.id.btnOptionB, R.id.btnOptionC, R.id.btnOptionD, R.id.btnLock};

    public PreferenceManager preferenceManager;
    public String gameId;
    public LinearLayout llStartTimer;
    public SeekBar timeSeekBar;
    public TextView tvTime;
    public TextView tvQuestion;
    public final TextView[] tvOptions = new TextView[4];
    public Dialog answerDialog;
    public FincasysDialog gameOverDialog;
    public boolean isFirstQuestion = true;
    /**
     * -1 means nothing picked; selectOption sets 0 to 3 or -1.
     */
    public int selectedOption = -1;
    public MediaPlayer backgroundMusic;
    public MediaPlayer tenSecondCountdown;
    public CountDownAnimation countDownAnimation;
    public CountDownTimer countDownTimer;
    public Socket mSocket;
    /**
     * Written by socket threads and read on the main thread; volatile makes the latest write
     * visible there.
     */
    public volatile JSONObject question;
    public volatile JSONObject result;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kbg_new);
        preferenceManager = new PreferenceManager(this);
        gameId = getIntent().getStringExtra("game_id");
        llStartTimer = findViewById(R.id.llStartTimer);
        timeSeekBar = findViewById(R.id.timeSeekBar);
        tvTime = findViewById(R.id.tvTime);
        tvQuestion = findViewById(R.id.tvQuestion);
        tvOptions[0] = findViewById(R.id.tvOptionA);
        tvOptions[1] = findViewById(R.id.tvOptionB);
        tvOptions[2] = findViewById(R.id.tvOptionC);
        tvOptions[3] = findViewById(R.id.tvOptionD);
        countDownAnimation = new CountDownAnimation(findViewById(R.id.tvCountDown), 3);

        answerDialog = new Dialog(this);
        answerDialog.setContentView(R.layout.dialog_kbg_answer);
        for (int i = 0; i < BUTTON_IDS.length; i++) {
            answerDialog.findViewById(BUTTON_IDS[i]).setOnClickListener(new KBGNewActivityAnswerClickListener(this, answerDialog, i));
        }
        ((Button) answerDialog.findViewById(R.id.btnLock)).setText(label("lock"));
        // Posted, so it runs on the main thread after onCreate returns.
        llStartTimer.post(new KBGNewActivityDialogRunnable(this, answerDialog, 0));

        gameOverDialog = new FincasysDialog(this, 0);
        gameOverDialog.setTitleText(label("game_over")).setConfirmText(label("view_result"));
        // Back cannot dismiss it, so the confirm button is the way out.
        gameOverDialog.setCancelable(false);
        gameOverDialog.confirmButton.setOnClickListener(new KBGNewActivityResultClickDispatcher(this, gameId, gameOverDialog));
        getOnBackPressedDispatcher().addCallback(this, new KBGNewActivityBackCallback(this));

        IO.Options options = new IO.Options();
        // Only the user name is URL-encoded; game_id and user_id go into the query as they are.
        options.query = "game_id=" + gameId + "&user_id=" + preferenceManager.getRegisteredUserId() + "&user_name=" + Uri.encode(preferenceManager.getUserName());
        try {
            mSocket = IO.socket(VariableBag.KBG_SOCKET_URL, options);
        } catch (URISyntaxException e) {
            // A malformed socket URL fails onCreate with an unchecked exception.
            throw new RuntimeException(e);
        }
        mSocket.on(Socket.EVENT_CONNECT, args -> mSocket.emit("join"));
        // Socket callbacks run off the UI thread, so the toast goes through runOnUiThread.
        mSocket.on(Socket.EVENT_CONNECT_ERROR, args -> runOnUiThread(() -> Tools.toast(this, label("no_internet_connection"), VariableBag.ERROR)));
        mSocket.on("question", new KBGNewActivityQuestionListener(this));
        mSocket.on("result", args -> {
            // Stored before posting, so the runnable reads the latest reply.
            result = (JSONObject) args[0];
            runOnUiThread(new KBGNewActivitySocketEventRunnable(this, 1));
        });
        mSocket.on("gameOver", args -> {
            result = (JSONObject) args[0];
            runOnUiThread(new KBGNewActivityDialogRunnable(this, gameOverDialog, 2));
        });
        mSocket.connect();
    }

    @Override
    protected void onDestroy() {
        stopTimer();
        countDownAnimation.cancel();
        mSocket.disconnect();
        super.onDestroy();
    }

    String label(String key) {
        return preferenceManager.getJSONKeyStringObject(key);
    }

    /**
     * Runs the question's timer: the seek bar and the seconds go down together from millis.
     */
    public void startTimer(long millis) {
        countDownTimer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds to the nearest second, so 59,600 ms left shows 60 and 500 ms shows 1;
                // progress and text use the same value.
                int seconds = (int) Math.round(millisUntilFinished / 1000.0);
                timeSeekBar.setProgress(seconds);
                tvTime.setText(String.valueOf(seconds));
            }

            @Override
            public void onFinish() {
                timeSeekBar.setProgress(0);
                tvTime.setText("0");
                stopTimer();
                answerDialog.dismiss();
                for (TextView option : tvOptions) {
                    // The locked-row listener gets 1 here and 0 after a submitted answer, keeping
                    // time-out and lock apart.
                    option.setOnClickListener(new KBGNewActivityLockedOptionListener(1));
                }
                // An empty string is the answer sent when time runs out.
                mSocket.emit("answer", "");
            }
        }.start();
    }

    /**
     * Nulling backgroundMusic makes a repeat call skip release; the timer is kept, and cancelling
     * it again does nothing.
     */
    void stopTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (backgroundMusic != null) {
            backgroundMusic.release();
            backgroundMusic = null;
        }
    }

    void selectOption(Dialog dialog, int position) {
        selectedOption = position;
        // Position -1 matches no index, so every option turns grey; each dialog button and its row
        // are colored together.
        for (int i = 0; i < 4; i++) {
            int color = i == position ? getColor(R.color.colorAccent) : Color.LTGRAY;
            dialog.findViewById(BUTTON_IDS[i]).setBackgroundColor(color);
            tvOptions[i].setBackgroundColor(color);
        }
    }

    public static void onOptionAClick(KBGNewActivity activity, Dialog dialog, View view) {
        activity.selectOption(dialog, 0);
    }

    public static void onOptionBClick(KBGNewActivity activity, Dialog dialog, View view) {
        activity.selectOption(dialog, 1);
    }

    public static void onOptionCClick(KBGNewActivity activity, Dialog dialog, View view) {
        activity.selectOption(dialog, 2);
    }

    public static void onOptionDClick(KBGNewActivity activity, Dialog dialog, View view) {
        activity.selectOption(dialog, 3);
    }

    /**
     * selectedOption must be 0 to 3 here; it picks the letter sent, e.g. 1 sends B.
     */
    public static void onSubmitAnswerClick(KBGNewActivity activity, Dialog dialog, View view) {
        dialog.dismiss();
        activity.stopTimer();
        // Replacing the row listeners blocks new picks until showQuestion wires them again.
        for (TextView option : activity.tvOptions) {
            option.setOnClickListener(new KBGNewActivityLockedOptionListener(0));
        }
        activity.mSocket.emit("answer", OPTIONS[activity.selectedOption]);
    }

    public static void onOptionRowClick(KBGNewActivity activity, int position, Dialog dialog, View view) {
        activity.selectOption(dialog, position);
        dialog.show();
    }

    public static void placeAnswerDialog(KBGNewActivity activity, Dialog dialog) {
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    public static void showQuestion(KBGNewActivity activity) {
        // The question JSON needs an options array; optString gives an empty string for a missing
        // entry, so a three-item array leaves D blank after its label.
        activity.tvQuestion.setText(activity.question.optString("question_no") + ". " + activity.question.optString("question"));
        for (int i = 0; i < 4; i++) {
            String option = OPTIONS[i] + ". " + activity.question.optJSONArray("options").optString(i);
            activity.tvOptions[i].setText(option);
            ((Button) activity.answerDialog.findViewById(BUTTON_IDS[i])).setText(option);
            activity.tvOptions[i].setOnClickListener(new KBGNewActivityItemClickDispatcher(activity, i, activity.answerDialog, 0));
        }
        // Clears the previous question's highlight and resets selectedOption to -1.
        activity.selectOption(activity.answerDialog, -1);
    }

    public static void onAudiencePollClick(KBGNewActivity activity, Dialog dialog, LinearLayout llPoll, View view) {
        // Posts to llPoll's queue instead of drawing inside the click; the runnable gets every
        // poll view from this dialog.
        llPoll.post(new KBGNewActivityAudiencePollRunnable(activity, (Button) view, dialog.findViewById(R.id.barChart), dialog.findViewById(R.id.ivResult),
                dialog.findViewById(R.id.tvPollA), dialog.findViewById(R.id.tvPollB), dialog.findViewById(R.id.tvPollC), dialog.findViewById(R.id.tvPollD), llPoll));
    }

    public static void onGameOverConfirmClick(KBGNewActivity activity, String gameId, Dialog dialog, View view) {
        dialog.dismiss();
        activity.startActivity(new Intent(activity, KBGResultActivity.class).putExtra("game_id", gameId));
        activity.finish();
    }

    public static void onAnswerLockedClick(View view) {
        // Builds a PreferenceManager from the view's context because no activity is passed.
        Tools.toast(view.getContext(), new PreferenceManager(view.getContext()).getJSONKeyStringObject("answer_locked"), VariableBag.ERROR);
    }

    public static void onTimeUpClick(View view) {
        Tools.toast(view.getContext(), new PreferenceManager(view.getContext()).getJSONKeyStringObject("time_up"), VariableBag.ERROR);
    }

    public static void showResult(KBGNewActivity activity) {
        activity.stopTimer();
        boolean correct = activity.result.optBoolean("is_correct");
        String answer = activity.result.optString("correct_answer");
        // correct_answer must be A, B, C or D; its index in ABCD picks the row painted green, e.g.
        // C is row 2.
        activity.tvOptions["ABCD".indexOf(answer)].setBackgroundColor(Color.GREEN);
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_kbg_result);
        dialog.setCancelable(false);
        ((ImageView) dialog.findViewById(R.id.ivResult)).setImageResource(correct ? R.drawable.kbg_right : R.drawable.kbg_wrong);
        ((TextView) dialog.findViewById(R.id.tvResult)).setText(activity.label(correct ? "right_answer" : "wrong_answer") + " " + answer
                + "\n" + activity.label("your_score") + " " + activity.result.optString("score"));
        Button btnPoll = dialog.findViewById(R.id.btnPoll);
        btnPoll.setText(activity.label("audience_poll"));
        btnPoll.setOnClickListener(new KBGNewActivityResultClickDispatcher(activity, dialog, (LinearLayout) dialog.findViewById(R.id.llPoll)));
        Button btnNext = dialog.findViewById(R.id.btnNext);
        btnNext.setText(activity.label("next"));
        btnNext.setOnClickListener(new KBGNewActivityDismissListener(dialog));
        // Any dismissal sends next, not just the Next button.
        dialog.setOnDismissListener(d -> activity.mSocket.emit("next"));
        // Shown a second after the correct row turns green.
        activity.llStartTimer.postDelayed(new KBGNewActivityDialogRunnable(activity, dialog, 1), 1000);
    }

    public static void showResultDialog(KBGNewActivity activity, Dialog dialog) {
        // The delayed post can run after finish was called, so nothing is shown then.
        if (!activity.isFinishing()) {
            dialog.show();
        }
    }

    public static void showGameOver(KBGNewActivity activity, Dialog dialog) {
        activity.stopTimer();
        // Disconnecting stops further socket events while the score dialog is up.
        activity.mSocket.disconnect();
        ((FincasysDialog) dialog).setContentText(activity.label("your_score") + " " + activity.result.optString("score"));
        dialog.show();
    }

    public static void showAudiencePoll(KBGNewActivity activity, Button btnPoll, BarChartView barChart, ImageView ivResult, long duration,
                                         TextView tvPollA, TextView tvPollB, TextView tvPollC, TextView tvPollD, LinearLayout llPoll) {
        // The poll object must be present; optInt gives 0 for a missing letter, so poll
        // {A:40,B:35,C:25} labels D as 0%, and the LinkedHashMap keeps bars in A to D order.
        JSONObject poll = activity.result.optJSONObject("poll");
        TextView[] texts = {tvPollA, tvPollB, tvPollC, tvPollD};
        LinkedHashMap<String, Float> bars = new LinkedHashMap<>();
        for (int i = 0; i < 4; i++) {
            bars.put(OPTIONS[i], (float) poll.optInt(OPTIONS[i]));
            texts[i].setText(OPTIONS[i] + " " + poll.optInt(OPTIONS[i]) + "%");
        }
        btnPoll.setVisibility(View.GONE);
        ivResult.setVisibility(View.GONE);
        llPoll.setVisibility(View.VISIBLE);
        // The duration is set before animate starts the chart's animation.
        barChart.getAnimation().setDuration(duration);
        barChart.animate(bars);
    }
}

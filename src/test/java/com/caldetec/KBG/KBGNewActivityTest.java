/*
 * Drives the quiz game screen under Robolectric against a local Backend and its quiz socket. setUp
 * points the app at them and loads the backend's labels. Game screens are built only through play,
 * which registers their controllers so that tearDown destroys each one before the backend stops.
 * Game time moves only when idle advances the main looper's clock, so timer assertions compare a
 * reading taken before and after a known number of seconds. answer and awaitResult pick an option,
 * lock it and wait for the result dialog that follows.
 */
package com.caldetec.KBG;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static com.caldetec.TestHost.layout;
import static com.caldetec.TestHost.openFromDashboard;
import static com.caldetec.TestHost.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.caldetec.R;
import com.caldetec.utils.FincasysDialog;
import com.caldetec.utils.PreferenceManager;
import com.caldetec.utils.VariableBag;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class KBGNewActivityTest {

    private Backend backend;
    /** Games built here: each is destroyed after its test, so that its socket stops reconnecting. */
    private final List<ActivityController<KBGNewActivity>> games = new ArrayList<>();

    @Before
    public void setUp() {
        // the test host plays no sound: players get a length
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100_000, 0));
        // Port 0 lets the system pick free ports; the socket address goes into the static field
        // the game reads for its socket server.
        backend = Backend.start(0);
        VariableBag.KBG_SOCKET_URL = backend.quiz.startSocket(0);
        PreferenceManager prefs = new PreferenceManager(RuntimeEnvironment.getApplication());
        prefs.setKeyValueString(PreferenceManager.BASE_URL, backend.baseUrl());
        prefs.setKeyValueString(PreferenceManager.LANGUAGE_JSON, new JSONObject(backend.labels).toString());
        prefs.setKeyValueString(PreferenceManager.SOCIETY_ID, "7");
        prefs.setKeyValueString(PreferenceManager.USER_NAME, "Ravi Kumar");
    }

    @After
    public void tearDown() {
        games.forEach(ActivityController::destroy);
        backend.stop();
    }

    @Test
    public void aGameFromTheDashboardIsPlayedThroughToItsWinners() throws Exception {
        KBGListNewActivity list = Robolectric.buildActivity(KBGListNewActivity.class, openFromDashboard(backend, "quiz")).setup().get();
        waitUntil(() -> list.wingPicker.getAdapter() != null);
        layout(list.wingPicker);
        list.wingPicker.getChildAt(0).performClick();
        // The game is built from the intent the list started, so it gets the list's extras for the
        // tapped wing.
        KBGNewActivity game = play(shadowOf(list).getNextStartedActivity());

        waitUntil(() -> game.tvQuestion.length() > 0);
        assertEquals("1. Which planet is called the red planet?", text(game.tvQuestion));
        // Four seconds of looper time let the start count-down run out.
        idle(4);
        // the count-down's animation frames move the test clock
        assertEquals("1", text(game.findViewById(R.id.tvCountDown)));
        assertEquals(View.GONE, game.llStartTimer.getVisibility());
        assertTrue(game.backgroundMusic.isLooping());
        int seconds = game.timeSeekBar.getProgress();
        idle(5);
        // The timer loses one step per second of looper time: a reading of 30 becomes 25 after
        // idle(5), on the seek bar and in tvTime alike.
        assertEquals(seconds - 5, game.timeSeekBar.getProgress());
        assertEquals(seconds - 5 + "", text(game.tvTime));

        Dialog result = answer(game, 1);
        assertEquals("Right! The answer is B\nYour score: 10", text(result.findViewById(R.id.tvResult)));
        // idle(0) runs the tasks that are already due without moving the clock.
        result.findViewById(R.id.btnPoll).performClick();
        idle(0);
        assertEquals("B 54%", text(result.findViewById(R.id.tvPollB)));
        result.findViewById(R.id.btnNext).performClick();
        waitUntil(() -> text(game.tvQuestion).startsWith("2."));
        assertTrue(game.backgroundMusic.isPlaying());

        answer(game, 0).findViewById(R.id.btnNext).performClick();
        waitUntil(() -> game.gameOverDialog.isShowing());
        assertEquals("Your score: 10", text(game.gameOverDialog.contentText));
        // The backend records each answer as name, question number and option letter, joined by
        // colons.
        assertEquals(List.of("Ravi Kumar:1:B", "Ravi Kumar:2:A"), backend.quiz.answers);
        game.gameOverDialog.confirmButton.performClick();
        assertTrue(game.isFinishing());

        KBGResultActivity winners = Robolectric.buildActivity(KBGResultActivity.class, shadowOf(game).getNextStartedActivity()).setup().get();
        waitUntil(() -> winners.recyclerWinner.getAdapter() != null);
        layout(winners.recyclerWinner);
        // The player's card is the list's second child.
        assertEquals("Ravi Kumar", text(winners.recyclerWinner.getChildAt(1).findViewById(R.id.tvCardName)));
        // Storage permissions are granted before the tap, after which the screen's next start is a
        // chooser.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
        winners.recyclerWinner.getChildAt(1).performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(winners).getNextStartedActivity().getAction());
    }

    @Test
    public void whenTheTimeRunsOutTheQuestionEndsUnanswered() throws Exception {
        KBGNewActivity game = start();
        idle(60);
        // null here means no dialog was shown before, so any result dialog counts.
        Dialog result = awaitResult(null);
        // A question that times out is still recorded, with an empty option.
        assertEquals(List.of("Ravi Kumar:1:"), backend.quiz.answers);
        assertEquals(0, game.timeSeekBar.getProgress());
        assertNull(game.backgroundMusic);
        assertEquals("Wrong! The answer is B\nYour score: 0", text(result.findViewById(R.id.tvResult)));
        // An option tapped after the time ran out brings the time-up toast.
        game.tvOptions[0].performClick();
        assertEquals("Time is up", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void leavingAsksFirstThenStopsTimerAndSound() throws Exception {
        KBGNewActivity game = start();
        game.getOnBackPressedDispatcher().onBackPressed();
        FincasysDialog ask = (FincasysDialog) ShadowDialog.getLatestDialog();
        assertEquals("Leave the game?", text(ask.titleText));
        ask.confirmButton.performClick();
        assertTrue(game.isFinishing());
        assertNull(game.backgroundMusic);
        // After leaving, five more seconds leave the seek bar where it was, so the timer stopped
        // with the screen.
        int progress = game.timeSeekBar.getProgress();
        idle(5);
        assertEquals(progress, game.timeSeekBar.getProgress());
    }

    /**
     * Opens game 1 directly, waits for the first question and lets the four-second count-down
     * pass.
     */
    private KBGNewActivity start() throws Exception {
        KBGNewActivity game = play(new Intent().putExtra("game_id", "1"));
        waitUntil(() -> game.tvQuestion.length() > 0);
        idle(4);
        return game;
    }

    private KBGNewActivity play(Intent intent) {
        ActivityController<KBGNewActivity> controller = Robolectric.buildActivity(KBGNewActivity.class, intent);
        // The controller is registered before setup, so even a game whose setup fails is destroyed
        // in tearDown.
        games.add(controller);
        return controller.setup().get();
    }

    /**
     * The option tap opens answerDialog and btnLock submits it; the result must be a newer dialog
     * than answerDialog.
     */
    private static Dialog answer(KBGNewActivity game, int option) throws Exception {
        game.tvOptions[option].performClick();
        game.answerDialog.findViewById(R.id.btnLock).performClick();
        return awaitResult(game.answerDialog);
    }

    /** The result dialog shown after the given one; the server's reply reaches the screen through a post. */
    private static Dialog awaitResult(Dialog shown) throws Exception {
        waitUntil(() -> {
            // Each poll also moves the clock two seconds, so the posted reply and the game's timer
            // tasks run.
            idle(2);
            Dialog latest = ShadowDialog.getLatestDialog();
            return latest != shown && latest != null && latest.findViewById(R.id.tvResult) != null;
        });
        return ShadowDialog.getLatestDialog();
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private static void idle(int seconds) {
        // Advances the main looper's clock by the given seconds and runs every task that falls due
        // in that span, timers and animation frames included.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }
}

package com.caldetec.KBG;

import org.json.JSONObject;

import io.socket.emitter.Emitter;

/**
 * A question from the game's server: shown, then its count-down or timer started.
 */
public class KBGNewActivityQuestionListener implements Emitter.Listener {
    public final KBGNewActivity activity;

    public KBGNewActivityQuestionListener(KBGNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object... args) {
        activity.question = (JSONObject) args[0];
        activity.runOnUiThread(new KBGNewActivitySocketEventRunnable(activity, 0));
        activity.runOnUiThread(new KBGNewActivitySocketEventRunnable(this, 2));
    }
}

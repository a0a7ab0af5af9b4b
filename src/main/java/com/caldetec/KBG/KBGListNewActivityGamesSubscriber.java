/*
 * Handles the game list reply on the main thread: it decodes the string with GzipUtils.decrypt,
 * parses it with Gson, and either fills the activity's list or shows its no-data text. Both error
 * paths end the same way, with a toast of the message.
 */
package com.caldetec.KBG;

import android.view.View;

import com.caldetec.networkResponce.KBGGameListResponse;
import com.caldetec.utils.GzipUtils;
import com.caldetec.utils.Tools;
import com.caldetec.utils.VariableBag;
import com.google.gson.Gson;

import java.io.IOException;

import rx.Subscriber;

/**
 * The game list's reply.
 */
public class KBGListNewActivityGamesSubscriber extends Subscriber<String> {
    public final KBGListNewActivity activity;

    public KBGListNewActivityGamesSubscriber(KBGListNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable th) {
        activity.progressBar.setVisibility(View.GONE);
        activity.tvNoData.setVisibility(View.VISIBLE);
        Tools.toast(activity, th.getMessage(), VariableBag.ERROR);
    }

    @Override
    public void onNext(String str) {
        KBGGameListResponse response;
        try {
            response = new Gson().fromJson(GzipUtils.decrypt(str), KBGGameListResponse.class);
        } catch (IOException e) {
            // A decode failure takes the onError path, hiding the progress bar and showing the
            // no-data text.
            onError(e);
            return;
        }
        activity.progressBar.setVisibility(View.GONE);
        if (response.getStatus().equals(VariableBag.SUCCESS_CODE) && !response.getGame().isEmpty()) {
            activity.wingPicker.setVisibility(View.VISIBLE);
            // The dispatcher gets this subscriber as its payload, because its click method casts
            // the payload to this type to reach the activity.
            activity.wingPicker.setAdapter(new GameListAdpter(response.getGame(), new KBGCallbackDispatcher(this)));
        } else {
            activity.tvNoData.setVisibility(View.VISIBLE);
        }
    }
}

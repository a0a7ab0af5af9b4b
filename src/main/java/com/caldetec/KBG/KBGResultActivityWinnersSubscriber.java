/*
 * Takes the gzip-packed winners reply as a string, unpacks it, parses it with Gson into
 * KBGGameResultHistoryResponse and fills the activity's grid. If the call fails or the unpack
 * fails, it hides the progress bar, shows the no-data text and toasts the error message. The
 * adapter gets a KBGCallbackDispatcher over this subscriber, and item clicks reach the activity
 * through it.
 */
package com.caldetec.KBG;

import android.view.View;

import com.caldetec.networkResponce.KBGGameResultHistoryResponse;
import com.caldetec.utils.GzipUtils;
import com.caldetec.utils.Tools;
import com.caldetec.utils.VariableBag;
import com.google.gson.Gson;

import java.io.IOException;

import rx.Subscriber;

/**
 * The winners' reply.
 */
public class KBGResultActivityWinnersSubscriber extends Subscriber<String> {
    public final KBGResultActivity activity;

    public KBGResultActivityWinnersSubscriber(KBGResultActivity activity) {
        this.activity = activity;
    }

    /**
     * Nothing happens on completion, since every visible change is made in onNext or onError.
     */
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
        KBGGameResultHistoryResponse response;
        try {
            response = new Gson().fromJson(GzipUtils.decrypt(str), KBGGameResultHistoryResponse.class);
        } catch (IOException e) {
            // An IOException from decrypt is sent to onError, so a bad reply ends in the same
            // no-data state as a failed call.
            onError(e);
            return;
        }
        activity.progressBar.setVisibility(View.GONE);
        // Winners are shown only when the status equals the success code and the list is not
        // empty. Any other status, or a success with no winners, shows the no-data text.
        if (response.getStatus().equals(VariableBag.SUCCESS_CODE) && !response.getWinnerUser().isEmpty()) {
            activity.recyclerWinner.setVisibility(View.VISIBLE);
            activity.recyclerWinner.setAdapter(new KBGGameResultAdapter(response.getWinnerUser(), new KBGCallbackDispatcher(this)));
        } else {
            activity.tvNoData.setVisibility(View.VISIBLE);
        }
    }
}

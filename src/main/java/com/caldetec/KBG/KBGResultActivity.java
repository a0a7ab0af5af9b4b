/*
 * Shows a game's winners in a grid. When the view is ready, it asks the society service for the
 * result of the game named by the "game_id" extra, using the society id from preferences.
 * KBGResultActivityWinnersSubscriber handles the reply and uses these public views to fill the
 * grid or show the empty text.
 */
package com.caldetec.KBG;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caldetec.R;
import com.caldetec.baseclass.BaseActivityClass;

import butterknife.BindView;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The winners of the game given as "game_id".
 */
public class KBGResultActivity extends BaseActivityClass {

    @BindView(R.id.recyclermember)
    public RecyclerView recyclerWinner;
    @BindView(R.id.progress_bar)
    public ProgressBar progressBar;
    @BindView(R.id.tv_no_data)
    public TextView tvNoData;

    @Override
    public int getContentView() {
        return R.layout.activity_new_message_list;
    }

    @Override
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        // The grid has three columns per row.
        recyclerWinner.setLayoutManager(new GridLayoutManager(this, 3));
        // The empty-state text is set here from the "no_data" label, but the subscriber is what
        // makes it visible, on an error or when there are no winners.
        tvNoData.setText(preferenceManager.getJSONKeyStringObject("no_data"));
        // The request runs on the io scheduler and its reply is handled on the main thread,
        // because the subscriber changes views.
        getCallSociety().getGameResult("getGameResult", preferenceManager.getSocietyId(), intent.getStringExtra("game_id"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new KBGResultActivityWinnersSubscriber(this));
    }
}

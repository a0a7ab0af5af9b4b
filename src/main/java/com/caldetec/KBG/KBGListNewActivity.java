/*
 * onViewReady sets up a horizontal list, then requests the society's games for the logged-in user;
 * KBGListNewActivityGamesSubscriber then fills the list or shows the no-data text.
 */
package com.caldetec.KBG;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caldetec.R;
import com.caldetec.baseclass.BaseActivityClass;

import butterknife.BindView;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The society's quiz games; a tap on one opens it.
 */
public class KBGListNewActivity extends BaseActivityClass {

    /**
     * Public so the subscriber and KBGCallbackDispatcher can reach it; the dispatcher scrolls it
     * to the tapped game.
     */
    @BindView(R.id.recyclermember)
    public RecyclerView wingPicker;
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
        wingPicker.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        tvNoData.setText(preferenceManager.getJSONKeyStringObject("no_data"));
        // The request runs on an I/O thread and the reply arrives on the main thread, where the
        // subscriber changes views.
        getCallSociety().getGameList("getGameList", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new KBGListNewActivityGamesSubscriber(this));
    }
}

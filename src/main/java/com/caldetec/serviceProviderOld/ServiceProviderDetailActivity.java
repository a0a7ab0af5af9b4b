/*
 * Shows the local service providers for the category and sub-category ids passed as intent extras.
 * onViewReady sets the title and the no-data text, then requests the list on an io thread and
 * handles the reply on the main thread. The reply string goes through GzipUtils.decrypt before
 * Gson parses it. The no-data text is hidden, and the adapter set, only when the status equals the
 * success code and the list is non-empty.
 */
package com.caldetec.serviceProviderOld;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.caldetec.R;
import com.caldetec.baseclass.BaseActivityClass;
import com.caldetec.networkResponce.ServiceProviderDetailsResponse;
import com.caldetec.serviceProviderOld.adapter.ServiceProviderDetailAdapter;
import com.caldetec.utils.GzipUtils;
import com.caldetec.utils.Tools;
import com.caldetec.utils.VariableBag;

import com.google.gson.Gson;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The providers of the category (and sub-category, unless "0") handed in the extras.
 */
public class ServiceProviderDetailActivity extends BaseActivityClass {

    /**
     * ButterKnife injects these views by id, so the ids must exist in the layout that
     * getContentView returns.
     */
    @BindView(R.id.serviceProviderTvTitle)
    public TextView tvTitle;
    @BindView(R.id.serviceProviderTvNoData)
    public TextView tvNoData;
    @BindView(R.id.serviceProviderRecycler)
    public RecyclerView recyclerProvider;

    @Override
    public int getContentView() {
        return R.layout.activity_service_provider_detail;
    }

    @Override
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        tvTitle.setText(intent.getStringExtra("catName"));
        tvNoData.setText(preferenceManager.getJSONKeyStringObject("no_service_provider_available"));
        recyclerProvider.setLayoutManager(new LinearLayoutManager(this));
        // The society and language ids come from preferences; getStringExtra yields null for any
        // extra the caller left out.
        getCallSociety().getServiceProviderList("getServiceProviderList", preferenceManager.getSocietyId(), intent.getStringExtra("catId"), intent.getStringExtra("serProSubID"), preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every stream error is reported as a lost connection, and the list and
                        // no-data text are left as they were.
                        Tools.toast(ServiceProviderDetailActivity.this, preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                    }

                    @Override
                    public void onNext(String s) {
                        try {
                            ServiceProviderDetailsResponse response = new Gson().fromJson(GzipUtils.decrypt(s), ServiceProviderDetailsResponse.class);
                            // A null list, an empty list or a non-success status all count as no
                            // result, so the no-data text shows.
                            boolean found = VariableBag.SUCCESS_CODE.equals(response.getStatus()) && response.getLocalServiceProvider() != null && !response.getLocalServiceProvider().isEmpty();
                            tvNoData.setVisibility(found ? View.GONE : View.VISIBLE);
                            if (found) {
                                // When nothing is found no adapter is set, so the recycler stays
                                // empty.
                                recyclerProvider.setAdapter(new ServiceProviderDetailAdapter(ServiceProviderDetailActivity.this, response.getLocalServiceProvider()));
                            }
                        } catch (Exception e) {
                            // A failure to decode or parse shows the exception message in an error
                            // toast.
                            Tools.toast(ServiceProviderDetailActivity.this, e.getMessage(), VariableBag.ERROR);
                        }
                    }
                });
    }
}

/*
 * Sends each non-blank, trimmed text typed in the search field to the society's
 * searchServiceProvider call and shows the reply in one list. Only the newest request stays
 * subscribed, so a slower earlier reply cannot overwrite newer results. A successful reply with
 * categories puts a ServiceProviderSearchAdapter on recyclerProvider and hides the no-data text.
 * Any other reply clears the list and shows that text. The adapter later swaps recyclerProvider's
 * adapter itself when a category is tapped.
 */
package com.caldetec.serviceProviderOld;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.caldetec.R;
import com.caldetec.baseclass.BaseActivityClass;
import com.caldetec.networkResponce.ServiceProviderResponse;
import com.caldetec.serviceProviderOld.adapter.ServiceProviderSearchAdapter;
import com.caldetec.utils.GzipUtils;
import com.caldetec.utils.Tools;
import com.caldetec.utils.VariableBag;

import com.google.gson.Gson;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Searches the providers by name as the user types; the categories holding matches are listed,
 * and a tap on one lists its matching providers.
 */
public class ServiceProviderSearchActivity extends BaseActivityClass {

    @BindView(R.id.serviceProviderEtSearch)
    public EditText etSearch;
    @BindView(R.id.serviceProviderTvNoData)
    public TextView tvNoData;
    /**
     * Public because ServiceProviderSearchAdapter replaces this view's adapter when a category row
     * is tapped.
     */
    @BindView(R.id.serviceProviderRecycler)
    public RecyclerView recyclerProvider;

    /**
     * The request for the latest query; it is replaced on each search and unsubscribed before the
     * next one is made.
     */
    private Subscription subscription;

    @Override
    public int getContentView() {
        return R.layout.activity_service_provider_search;
    }

    @Override
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        etSearch.setHint(preferenceManager.getJSONKeyStringObject("search_category"));
        tvNoData.setText(preferenceManager.getJSONKeyStringObject("no_service_provider_available"));
        recyclerProvider.setLayoutManager(new LinearLayoutManager(this));
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Blank or whitespace-only text sends nothing and leaves the last results on
                // screen; "  ab " is searched as "ab".
                if (!s.toString().trim().isEmpty()) {
                    search(s.toString().trim());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void search(String query) {
        // Once the previous subscription is dropped, its reply, if still on the way, is no longer
        // delivered to onNext.
        if (subscription != null) subscription.unsubscribe();
        subscription = getCallSociety().searchServiceProvider("searchServiceProvider", preferenceManager.getSocietyId(), query, preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure of the call, not only a lost connection, shows this message.
                        Tools.toast(ServiceProviderSearchActivity.this, preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                    }

                    @Override
                    public void onNext(String s) {
                        try {
                            ServiceProviderResponse response = new Gson().fromJson(GzipUtils.decrypt(s), ServiceProviderResponse.class);
                            // Rows are shown only for a success status with a non-null, non-empty
                            // provider list; for example, a success reply with an empty list
                            // counts as not found.
                            boolean found = VariableBag.SUCCESS_CODE.equals(response.getStatus()) && response.getLocalServiceProvider() != null && !response.getLocalServiceProvider().isEmpty();
                            tvNoData.setVisibility(found ? View.GONE : View.VISIBLE);
                            // A null adapter empties the list, so old results do not stay under
                            // the no-data text.
                            recyclerProvider.setAdapter(found ? new ServiceProviderSearchAdapter(ServiceProviderSearchActivity.this, response.getLocalServiceProvider()) : null);
                        } catch (Exception e) {
                            // A reply that fails to decode or parse toasts the exception's
                            // message.
                            Tools.toast(ServiceProviderSearchActivity.this, e.getMessage(), VariableBag.ERROR);
                        }
                    }
                });
    }
}

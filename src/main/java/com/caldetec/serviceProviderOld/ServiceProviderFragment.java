/*
 * Shows local service provider categories in a two-column grid, with an auto-scrolling image
 * slider above it. It fills the grid first from a response cached in preferences, then from a
 * network call. onViewCreated shows the cached copy through initView and then calls initCode,
 * whose reply is decoded with GzipUtils and Gson, cached under the same key and passed to initView
 * and setSlider on the UI thread. initView creates the ServiceAdapter on the first load and
 * updates it on later loads, so search filtering and category taps go through that one adapter.
 * The visible search field takes no typing; tapping or focusing it opens
 * ServiceProviderSearchActivity.
 */
package com.caldetec.serviceProviderOld;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldetec.R;
import com.caldetec.adapter.ImageSliderInfiniteAdapter;
import com.caldetec.fragment.AdvertismentDialogFragment;
import com.caldetec.loopingviewpager.LoopingViewPager;
import com.caldetec.loopingviewpager.indicator.CustomShapePagerIndicator;
import com.caldetec.network.RestCall;
import com.caldetec.network.RestClient;
import com.caldetec.networkResponce.ServiceProviderResponse;
import com.caldetec.networkResponce.SliderResponse;
import com.caldetec.serviceProviderOld.adapter.ServiceAdapter;
import com.caldetec.spsEditText.SpsEditText;
import com.caldetec.utils.GzipUtils;
import com.caldetec.utils.PreferenceManager;
import com.caldetec.utils.Tools;
import com.caldetec.utils.VariableBag;

import com.google.gson.Gson;

import java.util.ArrayList;

import rx.Subscriber;
import rx.schedulers.Schedulers;

@SuppressLint({})
public class ServiceProviderFragment extends Fragment {
    public Dialog dialogBuilder;

    @BindView(R.id.llSearch)
    public LinearLayout llSearch;
    @BindView(R.id.etSearch)
    public EditText etSearch;

    @BindView(R.id.imgClose)
    public ImageView imgClose;
    @BindView(R.id.ServiceProviderFragment_relativeSearchCart)
    public RelativeLayout relativeSearchCart;
    @BindView(R.id.ServiceProviderFragment_recyclerServiceProvider)
    public RecyclerView recyclerServiceProvider;
    @BindView(R.id.ServiceProviderFragment_linLayNoData)
    public LinearLayout linLayNoData;
    @BindView(R.id.ServiceProviderFragment_tvno_Data_availabe)
    public TextView ServiceProviderFragment_tvno_Data_availabe;
    @BindView(R.id.ServiceProviderFragment_ps_bar)
    public LinearLayout ps_bar;
    @BindView(R.id.ServiceProviderFragment_pullToRefresh)
    public SwipeRefreshLayout pullToRefresh;
    @BindView(R.id.ServiceProviderFragment_rel_root)
    public RelativeLayout rel_root;
    @BindView(R.id.ServiceProviderFragment_imgIcon)
    public ImageView imgIcon;
    @BindView(R.id.viewPager)
    public LoopingViewPager viewPager;
    @BindView(R.id.indicator)
    public CustomShapePagerIndicator indicator;
    @BindView(R.id.relLayViewpagerToolbar)
    public RelativeLayout relLayViewpagerToolbar;
    // Hidden in onCreateView, but its text listener filters the adapter in the same way as
    // etSearch.
    @BindView(R.id.spEditText)
    public SpsEditText spsEditText;


    // Kept so that a slider tap opens no second advertisement dialog while one is visible.
    public AdvertismentDialogFragment advertismentDialogFragment;

    // Holds the last network response that passed the success check; it is set only in onNext.
    public ServiceProviderResponse providerResponse;
    // Stays null until the first initView call. The search listeners and onError read null as "no
    // list has been shown yet".
    private ServiceAdapter serviceAdapter;
    // Created in onCreateView and read in onViewCreated, so onCreateView must run first. It
    // supplies the localized labels, the cached response, the credentials and the request
    // parameters.
    PreferenceManager preferenceManager;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_service, container, false);
        // Fills every @BindView field from the inflated layout; all later view access depends on
        // this call.
        ButterKnife.bind(this, rootView);
         preferenceManager=new PreferenceManager(requireActivity());
        Tools.displayImage(getContext(), imgIcon,preferenceManager.getNoDataIcon());


        // The labels come from localized strings looked up by key, not from string resources.
        ServiceProviderFragment_tvno_Data_availabe.setText(preferenceManager.getJSONKeyStringObject("no_service_provider_available"));
        etSearch.setHint(preferenceManager.getJSONKeyStringObject("search_category"));


        // Shows the llSearch row and hides spsEditText, so etSearch is the search entry the user
        // sees.
        llSearch.setVisibility(View.VISIBLE);
        spsEditText.setVisibility(View.GONE);
        spsEditText.SetHint(preferenceManager.getJSONKeyStringObject("search_category"));
        spsEditText.SetUses(false,true);
        return rootView;
    }
 @Override
    public void onPause() {

        // Hides the keyboard when leaving the screen, so it doesn't stay open over the next
        // screen.
        Tools.hideSoftKeyboard(requireActivity(), etSearch);
        super.onPause();
    }
    @Override
    public void onResume() {
        super.onResume();
        // Hides the keyboard again on return, for example after coming back from
        // ServiceProviderSearchActivity.
        Tools.hideSoftKeyboard(requireActivity(), etSearch);
    }



    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        dialogBuilder = new Dialog(requireContext());
        // Two columns, scrolling vertically, not reversed.
        recyclerServiceProvider.setLayoutManager(new GridLayoutManager(requireActivity(), 2, RecyclerView.VERTICAL, false));

        // Starts in the loading state: only the progress view shows until cached or network data
        // decides what replaces it.
        ps_bar.setVisibility(View.VISIBLE);
        relativeSearchCart.setVisibility(View.GONE);
        recyclerServiceProvider.setVisibility(View.GONE);
        linLayNoData.setVisibility(View.GONE);

        // Show the cached response until the network call returns
        try {
            ServiceProviderResponse serviceProviderResponse = preferenceManager.getObject("serviceProviderResponse", ServiceProviderResponse.class);
            // The cache is used only if its status matches SUCCESS_CODE and the provider list is
            // non-empty. Otherwise the progress view stays until initCode's callbacks settle the
            // state.
            if (serviceProviderResponse != null && serviceProviderResponse.getStatus() != null)
                if (serviceProviderResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE) && serviceProviderResponse.getLocalServiceProvider() != null && serviceProviderResponse.getLocalServiceProvider().size() > 0) {
                    ps_bar.setVisibility(View.GONE);
                    relativeSearchCart.setVisibility(View.VISIBLE);
                    recyclerServiceProvider.setVisibility(View.VISIBLE);
                    linLayNoData.setVisibility(View.GONE);
                    initView(serviceProviderResponse);
                }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Runs whether or not the cache was shown, so cached data is always followed by a fresh
        // fetch.
        initCode();
        // TYPE_NULL stops the keyboard from opening for this field, so a tap acts like a button
        // that opens the search activity.
        etSearch.setInputType(InputType.TYPE_NULL);
        etSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), ServiceProviderSearchActivity.class);
                startActivity(intent);
            }
        });
        // Also opens the search activity when the field gains focus without a click being
        // delivered.
        etSearch.setOnFocusChangeListener((view1, b) -> {
            if (b) {
                Intent intent = new Intent(getContext(), ServiceProviderSearchActivity.class);
                startActivity(intent);
            }
        });
        // Filters only after an adapter exists. The close icon is shown first and hidden again
        // when the query is blank; for the query "  ", trim gives "", so the icon ends hidden.
        spsEditText.setOnChangeTextListener(new SpsEditText.OnChangeTextListener() {
            @Override
            public void onEvent() {
                String query=spsEditText.GetText();
                if (serviceAdapter != null) {
                    imgClose.setVisibility(View.VISIBLE);
                    serviceAdapter.search(query, linLayNoData, recyclerServiceProvider);
                }

                if (query.trim().isEmpty()) {
                    imgClose.setVisibility(View.GONE);
                }
            }
        });
        etSearch.setHint(preferenceManager.getJSONKeyStringObject("search_category"));
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The same filter-then-hide sequence as the spsEditText listener. It also runs
                // when the text is cleared from code, in the refresh handler and in imgClose.
                if (serviceAdapter != null) {
                    imgClose.setVisibility(View.VISIBLE);
                    serviceAdapter.search(s, linLayNoData, recyclerServiceProvider);
                }

                if (s.toString().trim().isEmpty()) {
                    imgClose.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        // Refresh clears the search text, which runs the watcher with an empty query, and then
        // fetches again. The spinner is stopped after a fixed 2500 ms, not when the network call
        // finishes.
        pullToRefresh.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        pullToRefresh.setRefreshing(true);
                        etSearch.setText("");
                        initCode();

                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                pullToRefresh.setRefreshing(false);
                            }
                        }, 2500);
                    }
                });


        // Any change in scroll state hides the keyboard.
        recyclerServiceProvider.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Tools.hideSoftKeyboard(requireActivity(), rel_root);
            }
        });
    }


    @OnClick(R.id.imgClose)
    public void imgClose() {
        imgClose.setVisibility(View.GONE);
        etSearch.getText().clear();
    }

    private void initCode() {

        // Builds the REST client from the stored base URL, API key and user id, and a password
        // derived from the society id, user id and stored mobile number.
        RestCall restClient = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(), preferenceManager.getRegisteredUserId(), Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(),preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));
        // Asks for the action "getLocalServiceProviders" for the stored society and language. The
        // request runs on the io scheduler.
        restClient.getLocalServiceProviders("getLocalServiceProviders", preferenceManager.getSocietyId(), preferenceManager.getLanguageId())

                .subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The isAdded check drops results that arrive after the fragment is
                        // detached, where requireActivity would throw. The work hops to
                        // the UI thread because observeOn uses a new background thread, and views
                        // may only be touched on the main thread.
                        if (ServiceProviderFragment.this.isAdded())
                            requireActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ps_bar.setVisibility(View.GONE);
                                    // No-data is shown only if nothing was ever displayed. When
                                    // cached data is on screen it stays, and only the toast
                                    // appears.
                                    if (serviceAdapter == null) {
                                    linLayNoData.setVisibility(View.VISIBLE);
                                    ServiceProviderFragment_tvno_Data_availabe.setText(preferenceManager.getJSONKeyStringObject("no_data"));
                                    recyclerServiceProvider.setVisibility(View.GONE);
                                    }
                                    Tools.toast(requireActivity(), preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                                    Log.e("error", "onError: " + e.getMessage());
                                }
                            });
                    }

                    @Override
                    public void onNext(Object result) {
                        // The result arrives as an encoded String, which GzipUtils.decrypt turns
                        // into the JSON text that Gson parses.
                        String fp = (String) result;
                        if (ServiceProviderFragment.this.isAdded())
                            requireActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        ServiceProviderResponse serviceProviderResponse = new Gson().fromJson(GzipUtils.decrypt(fp), ServiceProviderResponse.class);
                                        // The response is cached before its status is checked, so
                                        // a failed reply also replaces the cache. The next
                                        // onViewCreated then skips that cache because its status
                                        // check fails.
                                        preferenceManager.setObject("serviceProviderResponse", serviceProviderResponse);
                                        // Success requires status "200" and a non-empty provider
                                        // list; anything else goes to the no-data branch below.
                                        if (serviceProviderResponse.getStatus().equalsIgnoreCase("200") && serviceProviderResponse.getLocalServiceProvider() != null && !serviceProviderResponse.getLocalServiceProvider().isEmpty()) {
                                            providerResponse = serviceProviderResponse;
                                            ps_bar.setVisibility(View.GONE);
                                            relativeSearchCart.setVisibility(View.VISIBLE);
                                            recyclerServiceProvider.setVisibility(View.VISIBLE);
                                            linLayNoData.setVisibility(View.GONE);
                                            initView(serviceProviderResponse);
                                            if (serviceProviderResponse.getSlider() != null && !serviceProviderResponse.getSlider().isEmpty()) {
                                                relLayViewpagerToolbar.setVisibility(View.VISIBLE);
                                                setSlider(serviceProviderResponse);
                                            } else {
                                                relLayViewpagerToolbar.setVisibility(View.GONE);
                                            }
                                        } else {
                                            // Unlike onError, this hides the list even when cached
                                            // data was on screen.
                                            ps_bar.setVisibility(View.GONE);
                                            recyclerServiceProvider.setVisibility(View.GONE);
                                            linLayNoData.setVisibility(View.VISIBLE);
                                            ServiceProviderFragment_tvno_Data_availabe.setText(preferenceManager.getJSONKeyStringObject("no_data"));
                                        }
                                    } catch (Exception e) {
                                        // A reply that can't be read is shown as the no-data state.
                                        ps_bar.setVisibility(View.GONE);
                                        recyclerServiceProvider.setVisibility(View.GONE);
                                        linLayNoData.setVisibility(View.VISIBLE);
                                        ServiceProviderFragment_tvno_Data_availabe.setText(preferenceManager.getJSONKeyStringObject("no_data"));
                                    }
                                }

                            });
                    }
                });
    }


    // Shows or hides the slider row, then either updates the existing adapter or creates and
    // attaches a new one.
    final void initView(ServiceProviderResponse serviceProviderResponse) {

        if (serviceProviderResponse.getSlider() != null && serviceProviderResponse.getSlider().size() > 0) {
            relLayViewpagerToolbar.setVisibility(View.VISIBLE);
            setSlider(serviceProviderResponse);
        } else {
            relLayViewpagerToolbar.setVisibility(View.GONE);
        }

        if (serviceAdapter != null) {
            // The layout manager is read before UpdateData, and its first visible position is
            // taken afterward.
            GridLayoutManager mLayoutManager = (GridLayoutManager) recyclerServiceProvider.getLayoutManager();
            serviceAdapter.UpdateData(serviceProviderResponse);
            // Keep the current scroll position after the data is refreshed
            if (mLayoutManager != null) {
                try {
                    recyclerServiceProvider.scrollToPosition(mLayoutManager.findFirstVisibleItemPosition());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } else {
            // Only the first call gets here. It gives the adapter the provider list; later calls
            // pass the whole response to UpdateData.
            serviceAdapter = new ServiceAdapter(requireActivity(), serviceProviderResponse.getLocalServiceProvider());
            recyclerServiceProvider.setAdapter(serviceAdapter);
        }

        // The click listener is set again on every call, so a reused adapter still has it after an
        // update.
        serviceAdapter.setUpListner(new ServiceAdapter.SelectStaffClickInterFace() {
            @Override
            public void clickStaff(String catId,String catName,int pos,ArrayList subCategory) {

                // A category with subcategories opens ServiceProviderCategoryFragment as a child
                // dialog. With an empty list the detail activity opens with serProSubID "0". For
                // example, a category with two subcategories shows the dialog, and one with none
                // goes straight to the detail activity.
                if (subCategory.size()>0){
                    ServiceProviderCategoryFragment providerCatLevel1 = new ServiceProviderCategoryFragment(catId,catName,subCategory);
                    providerCatLevel1.show(getChildFragmentManager(), "Service Provider Category");
                }else{
                    Intent intent = new Intent(requireActivity(), ServiceProviderDetailActivity.class);
                    intent.putExtra("catName", catName);
                    intent.putExtra("catId", catId);
                    intent.putExtra("serProSubID", "0");
                    startActivity(intent);
                }
            }
        });
    }

// Builds a new infinite adapter from the slider list on every call. It sets up the dot indicator,
// connects page scrolling to it and restarts auto-scroll.
public void setSlider(ServiceProviderResponse serviceProviderResponse) {
    if (serviceProviderResponse.getSlider()!=null && serviceProviderResponse.getSlider().size()>0) {
        ImageSliderInfiniteAdapter infiniteAdapter = new ImageSliderInfiniteAdapter(getActivity(), serviceProviderResponse.getSlider(), true);
        viewPager.setAdapter(infiniteAdapter);
        indicator.setHighlighterViewDelegate(frameLayout -> {
            View view = new View(getActivity());
            // The selected dot is a 15 by 15 pixel view drawn with circle_selected. FrameLayout
            // params match the indicator's highlighter container.
            view.setLayoutParams(new FrameLayout.LayoutParams(15, 15));
            view.setBackgroundResource(R.drawable.circle_selected);
            return view;
        });
        indicator.setUnselectedViewDelegate(linearLayout -> {
            View view = new View(getActivity());
            view.setLayoutParams(new LinearLayout.LayoutParams(15, 15));
            view.setBackgroundResource(R.drawable.circle_unselected);
            return view;
        });
        // Forwards each scroll step to the indicator so the highlighted dot moves with the page.
        // The callback's return value is unused, so it returns null.
        viewPager.setOnIndicatorProgress((selectingPosition, progress) -> {
            indicator.onPageScrolled(selectingPosition, progress);
            return null;
        });
        // The dot count is read from the pager after the adapter is attached, so it matches the
        // new slider list.
        indicator.updateIndicatorCounts(viewPager.getIndicatorCount());
        viewPager.resumeAutoScroll();

        infiniteAdapter.setUpInterface(new ImageSliderInfiniteAdapter.PagerClickInterface() {
            @Override
            public void click(int position, SliderResponse.Slider slider) {
                if (slider != null) {
                    // A new dialog is made only when none exists or the previous one is no longer
                    // visible, so repeated taps don't stack dialogs.
                    if (advertismentDialogFragment == null || !advertismentDialogFragment.isVisible()) {
                        advertismentDialogFragment = new AdvertismentDialogFragment(slider);
                        advertismentDialogFragment.show(getChildFragmentManager(), "");
                    }
                }
            }
        });
    }
}

}

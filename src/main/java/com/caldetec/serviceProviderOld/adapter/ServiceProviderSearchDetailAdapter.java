package com.caldetec.serviceProviderOld.adapter;

import android.content.Context;
import android.view.View;

import com.caldetec.networkResponce.ServiceProviderDetailsResponse;
import com.caldetec.utils.Tools;

import java.util.List;

/**
 * The matching providers of a category picked in the search results; a tap calls the provider.
 */
public class ServiceProviderSearchDetailAdapter extends ServiceProviderDetailAdapter {

    public ServiceProviderSearchDetailAdapter(Context context, List<ServiceProviderDetailsResponse.LocalServiceProvider> list) {
        super(context, list);
    }

    public static void onSearchResultViewClick(ServiceProviderSearchDetailAdapter adapter, View view) {
        Tools.log("ServiceProviderSearchDetailAdapter", "clicked view " + view.getId());
    }
}

package com.caldetec.serviceProviderOld.adapter;

import android.content.Context;

import com.caldetec.networkResponce.ServiceProviderDetailsResponse;

import java.util.List;

/**
 * The matching providers of a category picked in the search results; a tap calls the provider.
 */
public class ServiceProviderSearchDetailAdapter extends ServiceProviderDetailAdapter {

    public ServiceProviderSearchDetailAdapter(Context context, List<ServiceProviderDetailsResponse.LocalServiceProvider> list) {
        super(context, list);
    }
}

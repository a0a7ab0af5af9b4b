/*
 * Logs the id of any clicked view under a fixed tag; the adapter argument is unused.
 */
package com.caldetec.serviceProvider.adapter;

import android.view.View;

import com.caldetec.utils.Tools;

public class ServiceProviderDetailAdapter {

    public static void onViewClick(ServiceProviderDetailAdapter adapter, View view) {
        Tools.log("ServiceProviderDetailAdapter", "clicked view " + view.getId());
    }
}

package com.caldetec.serviceProvider.adapter;

import android.view.View;

import com.caldetec.utils.Tools;

public class ServiceProviderDetailAdapter {

    public static void $r8$lambda$62_L1QMO5zDAdDzV973qII6zR1A(ServiceProviderDetailAdapter adapter, View view) {
        Tools.log("ServiceProviderDetailAdapter", "clicked view " + view.getId());
    }
}

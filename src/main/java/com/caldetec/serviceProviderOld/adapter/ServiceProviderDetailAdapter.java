package com.caldetec.serviceProviderOld.adapter;

import android.view.View;

import com.caldetec.utils.Tools;

public class ServiceProviderDetailAdapter {

    public static void $r8$lambda$a3bZ2RCwBFmlg4Fskjfesq6xOaU(ServiceProviderDetailAdapter adapter, View view) {
        Tools.log("ServiceProviderDetailAdapter", "clicked view " + view.getId());
    }
}

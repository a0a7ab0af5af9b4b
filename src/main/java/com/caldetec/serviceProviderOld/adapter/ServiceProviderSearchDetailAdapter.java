package com.caldetec.serviceProviderOld.adapter;

import android.view.View;

import com.caldetec.utils.Tools;

public class ServiceProviderSearchDetailAdapter {

    public static void $r8$lambda$D_jsHdd7HP_vE1FZSa6LDbSFHbg(ServiceProviderSearchDetailAdapter adapter, View view) {
        Tools.log("ServiceProviderSearchDetailAdapter", "clicked view " + view.getId());
    }
}

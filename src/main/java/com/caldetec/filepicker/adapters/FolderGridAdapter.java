package com.caldetec.filepicker.adapters;

import android.view.View;

import com.caldetec.utils.Tools;

public class FolderGridAdapter {

    public static void $r8$lambda$sd4uVp_wiu3l8OIkFW_FRQDJGaE(FolderGridAdapter adapter, View view) {
        Tools.log("FolderGridAdapter", "clicked view " + view.getId());
    }
}

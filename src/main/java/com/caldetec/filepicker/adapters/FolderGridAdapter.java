/*
 * Logs a clicked view's id, tagged with this adapter's class name, through Tools.log.
 */
package com.caldetec.filepicker.adapters;

import android.view.View;

import com.caldetec.utils.Tools;

public class FolderGridAdapter {

    public static void onViewClick(FolderGridAdapter adapter, View view) {
        Tools.log("FolderGridAdapter", "clicked view " + view.getId());
    }
}

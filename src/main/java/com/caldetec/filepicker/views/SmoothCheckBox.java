/*
 * Logs a clicked view's id, tagged with this check box's class name, through Tools.log.
 */
package com.caldetec.filepicker.views;

import android.view.View;

import com.caldetec.utils.Tools;

public class SmoothCheckBox {

    public static void onViewClick(SmoothCheckBox checkBox, View view) {
        Tools.log("SmoothCheckBox", "clicked view " + view.getId());
    }
}

/*
 * Logs the id of a clicked view under the ExpandableTextView tag.
 */
package com.caldetec.utils;

import android.view.View;

public class ExpandableTextView {

    public static void onViewClick(ExpandableTextView textView, View view) {
        Tools.log("ExpandableTextView", "clicked view " + view.getId());
    }
}

package com.caldetec.utils;

import android.view.View;

public class ExpandableTextView {

    public static void $r8$lambda$WP0JTnTiaO2zCfI7G2SZv8DhcZ8(ExpandableTextView textView, View view) {
        Tools.log("ExpandableTextView", "clicked view " + view.getId());
    }
}

// Stand-in for R8 outlines that sit in isoparser's package (in no published artifact): logging a
// failure, and the StrictMode reset done before handing file:// URIs to other apps.
package com.coremedia.iso.boxes;

import android.os.StrictMode;
import android.util.Log;

import com.caldetec.utils.Tools;

public final class HandlerBox$$ExternalSyntheticOutline0 {

    public static void m(Throwable th, StringBuilder sb, String tag) {
        sb.append(th);
        Log.d(tag, sb.toString());
    }

    public static StringBuilder m(Tools tools, String text) {
        tools.stopLoading();
        return new StringBuilder(text);
    }

    public static void m() {
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
    }
}

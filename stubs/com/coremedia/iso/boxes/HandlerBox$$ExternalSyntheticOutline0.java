// Stand-in for an R8 outline that sits on isoparser's HandlerBox (in no published artifact): appends the
// error to the message and logs it under the tag.
package com.coremedia.iso.boxes;

import android.util.Log;

public final class HandlerBox$$ExternalSyntheticOutline0 {
    public static void m(Throwable throwable, StringBuilder message, String tag) {
        Log.d(tag, message.append(throwable.getLocalizedMessage()).toString());
    }
}

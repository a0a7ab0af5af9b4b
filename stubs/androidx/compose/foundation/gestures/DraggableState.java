// Stand-in for R8 outlines stored under Compose's DraggableState name (in no published artifact):
// m(text) starts a StringBuilder with the text; m(color, window) gives the window a plain colour background.
package androidx.compose.foundation.gestures;

import android.graphics.drawable.ColorDrawable;
import android.view.Window;

public interface DraggableState {
    static StringBuilder m(String text) {
        return new StringBuilder(text);
    }

    static void m(int color, Window window) {
        window.setBackgroundDrawable(new ColorDrawable(color));
    }
}

// Stand-in for an R8 outline class that R8 stored under compose's DraggableState name (in no published
// artifact): m(color, window) gives the window a plain colour background.
package androidx.compose.foundation.gestures;

import android.graphics.drawable.ColorDrawable;
import android.view.Window;

public final class DraggableState {

    public static void m(int color, Window window) {
        window.setBackgroundDrawable(new ColorDrawable(color));
    }
}

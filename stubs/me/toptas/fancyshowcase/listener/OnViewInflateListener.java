// Stand-in for FancyShowCaseView's OnViewInflateListener (the library is not served here).
package me.toptas.fancyshowcase.listener;

import android.view.View;

public interface OnViewInflateListener {
    void onViewInflated(View view);
}

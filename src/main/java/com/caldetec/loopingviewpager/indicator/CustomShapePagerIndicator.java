/*
 * Rebuilds a row of delegate-made dots plus one overlaid highlighter, then slides the highlighter
 * by translationX between dot left edges as the pager scrolls. Both delegates must be set before
 * updateIndicatorCounts runs with a count above zero, since it invokes them.
 */
package com.caldetec.loopingviewpager.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import kotlin.jvm.functions.Function1;

/**
 * Page dots: one unselected view per page in a row, and a highlighter view on top that moves with
 * the page scroll. The views come from the two delegates.
 */
public class CustomShapePagerIndicator extends FrameLayout {

    private final LinearLayout unselectedLayout;
    private Function1<FrameLayout, View> highlighterViewDelegate;
    private Function1<LinearLayout, View> unselectedViewDelegate;
    private View highlighter;

    public CustomShapePagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        unselectedLayout = new LinearLayout(context);
        addView(unselectedLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setHighlighterViewDelegate(Function1<FrameLayout, View> highlighterViewDelegate) {
        this.highlighterViewDelegate = highlighterViewDelegate;
    }

    public void setUnselectedViewDelegate(Function1<LinearLayout, View> unselectedViewDelegate) {
        this.unselectedViewDelegate = unselectedViewDelegate;
    }

    public void updateIndicatorCounts(int count) {
        // Clearing the old dots and the old highlighter first means repeated calls replace views
        // rather than add more.
        unselectedLayout.removeAllViews();
        if (highlighter != null) removeView(highlighter);
        highlighter = null;
        for (int i = 0; i < count; i++) {
            unselectedLayout.addView(unselectedViewDelegate.invoke(unselectedLayout));
        }
        if (count > 0) {
            highlighter = highlighterViewDelegate.invoke(this);
            addView(highlighter);
        }
    }

    public void onPageScrolled(int position, float positionOffset) {
        // Returns early when there are no dots or the position is past the last dot.
        if (highlighter == null || position >= unselectedLayout.getChildCount()) return;
        View current = unselectedLayout.getChildAt(position);
        // Next is clamped to the last dot. Example: with dots at left 0, 40 and 80, position 1 and
        // offset 0.5 give 40 + (80 − 40) × 0.5 = 60; at position 2 next equals current, so the
        // highlighter stays at 80.
        View next = unselectedLayout.getChildAt(Math.min(position + 1, unselectedLayout.getChildCount() - 1));
        highlighter.setTranslationX(current.getLeft() + (next.getLeft() - current.getLeft()) * positionOffset);
    }
}

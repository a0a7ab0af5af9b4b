/*
 * Adds a timed auto-advance, run by a main-looper Handler, and a page listener that maps pager
 * positions to banner indices through ImageSliderInfiniteAdapter. When a looping adapter comes to
 * rest on an end copy, the listener jumps to the matching inner page. Auto-advance starts only
 * after resumeAutoScroll and stops on detach.
 */
package com.caldetec.loopingviewpager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.caldetec.adapter.ImageSliderInfiniteAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A ViewPager over an ImageSliderInfiniteAdapter that wraps from the last banner to the first (and
 * back), turns pages by itself every few seconds and reports the indicator position and progress.
 */
public class LoopingViewPager extends ViewPager {

    /**
     * Delay in milliseconds between automatic page turns, so 5000 is five seconds.
     */
    private static final long AUTO_SCROLL_INTERVAL = 5000;

    private final Handler autoScrollHandler = new Handler(Looper.getMainLooper());
    private final Runnable autoScrollRunnable = new Runnable() {
        @Override
        public void run() {
            if (getAdapter() != null && getAdapter().getCount() > 1) {
                // The modulo wraps the target: with 5 pages at index 4, (4 + 1) % 5 gives 0.
                setCurrentItem((getCurrentItem() + 1) % getAdapter().getCount(), true);
            }
            // Re-posted on every run, even with no adapter or a single page, so the cycle keeps
            // going until the callbacks are removed.
            autoScrollHandler.postDelayed(this, AUTO_SCROLL_INTERVAL);
        }
    };
    private Function2<Integer, Float, Unit> onIndicatorProgress;

    public LoopingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                ImageSliderInfiniteAdapter adapter = getSliderAdapter();
                if (adapter == null || onIndicatorProgress == null || adapter.getListCount() == 0) return;
                int listPosition = adapter.getListPosition(position);
                // Past the last banner the highlighter goes back to the first one.
                if (listPosition == adapter.getListCount() - 1 && positionOffset > 0) {
                    onIndicatorProgress.invoke(0, 0f);
                } else {
                    onIndicatorProgress.invoke(listPosition, positionOffset);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                ImageSliderInfiniteAdapter adapter = getSliderAdapter();
                // Acts only once scrolling has settled and only for looping adapters, so a
                // non-looping adapter keeps its raw positions.
                if (state != SCROLL_STATE_IDLE || adapter == null || !adapter.isLooping()) return;
                // The copies at both ends are swapped for the banner they show.
                if (getCurrentItem() == 0) {
                    // With 5 pages, resting on page 0 jumps to page 3 and resting on page 4 jumps
                    // to page 1; passing false skips the animation so the swap is not seen.
                    setCurrentItem(adapter.getCount() - 2, false);
                } else if (getCurrentItem() == adapter.getCount() - 1) {
                    setCurrentItem(1, false);
                }
            }
        });
    }

    private ImageSliderInfiniteAdapter getSliderAdapter() {
        return getAdapter() instanceof ImageSliderInfiniteAdapter ? (ImageSliderInfiniteAdapter) getAdapter() : null;
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
        ImageSliderInfiniteAdapter sliderAdapter = getSliderAdapter();
        if (sliderAdapter != null && sliderAdapter.isLooping()) {
            // Starting on page 1 leaves page 0 to the left, so the first banner can be swiped
            // backwards.
            setCurrentItem(1, false);
        }
    }

    public void setOnIndicatorProgress(Function2<Integer, Float, Unit> onIndicatorProgress) {
        this.onIndicatorProgress = onIndicatorProgress;
    }

    public int getIndicatorCount() {
        ImageSliderInfiniteAdapter adapter = getSliderAdapter();
        return adapter == null ? 0 : adapter.getListCount();
    }

    public void resumeAutoScroll() {
        // Removing any pending post first keeps at most one timer queued, so repeated calls
        // restart the delay instead of stacking extra turns.
        autoScrollHandler.removeCallbacks(autoScrollRunnable);
        autoScrollHandler.postDelayed(autoScrollRunnable, AUTO_SCROLL_INTERVAL);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling before detach stops the runnable from turning pages on a view that has left
        // the window.
        autoScrollHandler.removeCallbacks(autoScrollRunnable);
        super.onDetachedFromWindow();
    }
}

/*
 * Counts down on the main thread: start resets the count and posts one runnable that shows the
 * number, plays the stored animation and reposts itself 1000 ms later until the count reaches
 * zero, then hides the view and calls the listener. With startCount 3 the view shows 3, 2 and 1 a
 * second apart, and the listener runs about three seconds after start.
 */
package com.caldetec.KBG;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

/**
 * Counts down from startCount in the text view, one animated number a second, then tells its
 * listener.
 */
public class CountDownAnimation {

    public interface CountDownListener {
        void onCountDownEnd(CountDownAnimation animation);
    }

    private final TextView textView;
    private final int startCount;
    private int currentCount;
    private Animation animation;
    private CountDownListener countDownListener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable countDown = new Runnable() {
        @Override
        public void run() {
            if (currentCount > 0) {
                textView.setText(String.valueOf(currentCount));
                textView.startAnimation(animation);
                currentCount--;
                handler.postDelayed(this, 1000);
            } else {
                textView.setVisibility(View.GONE);
                if (countDownListener != null) {
                    countDownListener.onCountDownEnd(CountDownAnimation.this);
                }
            }
        }
    };

    public CountDownAnimation(TextView textView, int startCount) {
        this.textView = textView;
        this.startCount = startCount;
    }

    public void setAnimation(Animation animation) {
        this.animation = animation;
        // The animation lasts as long as the repost delay, one second per number.
        animation.setDuration(1000);
    }

    public void setCountDownListener(CountDownListener countDownListener) {
        this.countDownListener = countDownListener;
    }

    public void start() {
        // Drops any pending tick so a second start never runs two chains at once.
        handler.removeCallbacks(countDown);
        textView.setVisibility(View.VISIBLE);
        currentCount = startCount;
        handler.post(countDown);
    }

    public void cancel() {
        // Leaves the view visible and never calls the listener.
        handler.removeCallbacks(countDown);
        textView.clearAnimation();
    }
}

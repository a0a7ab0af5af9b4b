/*
 * A FrameLayout with only the inflation constructor, adding no behaviour of its own.
 */
package com.caldetec.exoplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The in-chat video player view.
 */
public class ExoPlayerView extends FrameLayout {

    public ExoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

// Stand-in for FancyShowCaseView (the library is not served here): a full-screen overlay over the activity that
// shows a custom layout below the focused view, with only the members the app calls.
package me.toptas.fancyshowcase;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import me.toptas.fancyshowcase.listener.OnViewInflateListener;

public class FancyShowCaseView extends FrameLayout {
    private final Activity activity;
    private final View focusView;
    private final int layoutId;
    private final OnViewInflateListener inflateListener;

    private FancyShowCaseView(Builder builder) {
        super(builder.activity);
        activity = builder.activity;
        focusView = builder.focusView;
        layoutId = builder.layoutId;
        inflateListener = builder.inflateListener;
        // Only a plain dimmed overlay: unlike the library, no cut-out is drawn around the focused
        // view, which stays covered, and focusOn only sets where the custom layout goes.
        setBackgroundColor(0xB3000000);
        setClickable(true);
    }

    public void show() {
        ViewGroup root = activity.findViewById(android.R.id.content);
        View view = LayoutInflater.from(activity).inflate(layoutId, this, false);
        // The custom view is placed just below the focused view.
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        if (focusView != null) {
            int[] location = new int[2];
            focusView.getLocationInWindow(location);
            params.topMargin = location[1] + focusView.getHeight();
        }
        addView(view, params);
        root.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (inflateListener != null) inflateListener.onViewInflated(view);
    }

    public void hide() {
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
    }

    public static class Builder {
        private final Activity activity;
        private View focusView;
        private int layoutId;
        private OnViewInflateListener inflateListener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder focusOn(View view) {
            focusView = view;
            return this;
        }

        public Builder customView(int layoutResource, OnViewInflateListener listener) {
            layoutId = layoutResource;
            inflateListener = listener;
            return this;
        }

        public FancyShowCaseView build() {
            return new FancyShowCaseView(this);
        }
    }
}

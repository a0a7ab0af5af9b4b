// Stand-in for ExoPlayer's MediaSourceEventListener (exoplayer-core): only the members the app's merged code uses.
package com.google.android.exoplayer2.source;

public interface MediaSourceEventListener {
    void onUpstreamDiscarded(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData);

    class EventDispatcher {
        public final int windowIndex;

        public EventDispatcher(int windowIndex) {
            this.windowIndex = windowIndex;
        }
    }
}

// Stand-in for ExoPlayer's MediaSource (exoplayer-core): only the nested type the app's merged code uses.
package com.google.android.exoplayer2.source;

public interface MediaSource {
    class MediaPeriodId {
    }
}

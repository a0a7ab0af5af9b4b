// Stand-in for ExoPlayer's ListenerSet (exoplayer-common): only the event type the app's merged code implements.
package com.google.android.exoplayer2.util;

public final class ListenerSet<T> {
    public interface Event<T> {
        void invoke(T listener);
    }
}

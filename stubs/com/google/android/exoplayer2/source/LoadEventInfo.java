// Stand-in for ExoPlayer's LoadEventInfo (exoplayer-core): the type the app's merged code passes on.
package com.google.android.exoplayer2.source;

public final class LoadEventInfo {
}

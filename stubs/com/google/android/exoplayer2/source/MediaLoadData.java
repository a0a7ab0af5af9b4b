// Stand-in for ExoPlayer's MediaLoadData (exoplayer-core): the type the app's merged code passes on.
package com.google.android.exoplayer2.source;

public class MediaLoadData {
}

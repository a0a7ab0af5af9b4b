package com.caldetec.chat.view.recorder;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.io.File;

/**
 * The recording strip; recordings are written to the audio directory.
 */
public class RecordView extends LinearLayout {

    public File audioDirectory;

    public RecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAudioDirectory(File audioDirectory) {
        this.audioDirectory = audioDirectory;
    }
}

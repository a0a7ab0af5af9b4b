package com.caldetec.chat.view.recorder;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The hold-to-record button beside the message field.
 */
public class RecordButton extends AppCompatImageView {

    public RecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

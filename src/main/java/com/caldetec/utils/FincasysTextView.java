/*
 * An AppCompatTextView that offers only the constructor the layout inflater calls, so it is
 * created from XML.
 */
package com.caldetec.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class FincasysTextView extends AppCompatTextView {

    public FincasysTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

/*
 * An AppCompatEditText that offers only the constructor the layout inflater calls, so it is
 * created from XML.
 */
package com.caldetec.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class FincasysEditText extends AppCompatEditText {

    public FincasysEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

// Stand-in for the OTP view library (com.github.mukeshsolanki:android-otpview-pinview, not served here):
// an edit text of itemCount digit cells that reports the code once every cell is filled.
package com.mukeshsolanki;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class OtpView extends AppCompatEditText {

    private int itemCount = 4;
    private final Paint linePaint = new Paint();
    private OnOtpCompletionListener listener;

    public OtpView(Context context, AttributeSet attrs) {
        // Only the platform reads attrs here: unlike the library, its own layout attributes such
        // as itemCount and lineColor are ignored, so they take effect only when set in code.
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setBackground(null);
        linePaint.setStrokeWidth(3);
        addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                if (listener != null && s.length() == itemCount) listener.onOtpCompleted(s.toString());
            }
        });
    }

    public void setItemCount(int count) {
        itemCount = count;
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(count)});
    }

    public void setLineColor(int color) {
        linePaint.setColor(color);
        invalidate();
    }

    public void setOtpCompletionListener(OnOtpCompletionListener listener) {
        this.listener = listener;
    }

    // One cell per digit: the digit centred above its own line.
    @Override
    protected void onDraw(Canvas canvas) {
        Paint text = getPaint();
        text.setColor(getCurrentTextColor());
        text.setTextAlign(Paint.Align.CENTER);
        float cell = (float) getWidth() / itemCount, base = getHeight() * 0.7f;
        CharSequence s = getText() == null ? "" : getText();
        for (int i = 0; i < itemCount; i++) {
            canvas.drawLine(cell * i + 8, getHeight() - 4, cell * (i + 1) - 8, getHeight() - 4, linePaint);
            if (i < s.length()) canvas.drawText(s, i, i + 1, cell * i + cell / 2, base, text);
        }
    }
}

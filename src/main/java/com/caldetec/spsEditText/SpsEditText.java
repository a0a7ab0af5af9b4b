/*
 * An AppCompatEditText for search input. Its setters set the hint, the line mode and the keyboard
 * action, and its change listener is a TextWatcher that calls onEvent on every text change.
 */
package com.caldetec.spsEditText;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A search field that reports each change of its text.
 */
public class SpsEditText extends AppCompatEditText {

    public interface OnChangeTextListener {
        void onEvent();
    }

    public SpsEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void SetHint(String hint) {
        setHint(hint);
    }

    /**
     * When isMultiLine is false the field becomes single-line; when isSearch is false the current
     * IME action is left as it was.
     */
    public void SetUses(boolean isMultiLine, boolean isSearch) {
        setSingleLine(!isMultiLine);
        if (isSearch) setImeOptions(EditorInfo.IME_ACTION_SEARCH);
    }

    public String GetText() {
        // Never returns null: a missing Editable reads as "".
        return getText() == null ? "" : getText().toString();
    }

    public void setOnChangeTextListener(OnChangeTextListener onChangeTextListener) {
        // Each call adds another watcher and keeps the earlier ones, so two calls fire two events
        // per change. A null listener fails at the first change.
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                onChangeTextListener.onEvent();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }
}

/*
 * Builds a plain Dialog in code: a centered vertical layout holding a title, a text, a confirm
 * button and a cancel button. The setters fill these views and return the dialog for chaining. The
 * listener setters replace each button's default action of closing the dialog.
 */
package com.caldetec.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The app's alert: a title, a text, a confirm button and an optional cancel button, whose listeners
 * decide what happens.
 * The type (0 success, 1 error, ...) is the kind of alert shown.
 */
public class FincasysDialog extends Dialog {

    public interface FincasysDialogListener {
        void onClick(FincasysDialog fincasysDialog);
    }

    public final int type;
    public final TextView titleText;
    public final TextView contentText;
    public final Button confirmButton;
    public final Button cancelButton;

    public FincasysDialog(Context context, int type) {
        super(context);
        this.type = type;
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        // The padding is 48 raw pixels on each side and is not scaled by screen density.
        layout.setPadding(48, 48, 48, 48);
        titleText = new TextView(context);
        titleText.setTextSize(18);
        contentText = new TextView(context);
        confirmButton = new Button(context);
        // Until a listener is set, each button only dismisses the dialog.
        confirmButton.setOnClickListener(v -> dismiss());
        cancelButton = new Button(context);
        // The cancel button stays hidden until setCancelText gives it a label; setting a cancel
        // listener alone does not show it.
        cancelButton.setVisibility(Button.GONE);
        cancelButton.setOnClickListener(v -> dismiss());
        layout.addView(titleText);
        layout.addView(contentText);
        layout.addView(confirmButton);
        layout.addView(cancelButton);
        setContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public FincasysDialog setTitleText(String text) {
        titleText.setText(text);
        return this;
    }

    public FincasysDialog setContentText(String text) {
        contentText.setText(text);
        return this;
    }

    public FincasysDialog setConfirmText(String text) {
        confirmButton.setText(text);
        return this;
    }

    public FincasysDialog setCancelText(String text) {
        cancelButton.setText(text);
        cancelButton.setVisibility(Button.VISIBLE);
        return this;
    }

    public FincasysDialog setCancelClickListener(FincasysDialogListener listener) {
        // The listener replaces the dismiss action, so it must call dismiss itself if the dialog
        // should close; the same holds for the confirm listener below.
        cancelButton.setOnClickListener(v -> listener.onClick(this));
        return this;
    }

    public FincasysDialog setConfirmClickListener(FincasysDialogListener listener) {
        confirmButton.setOnClickListener(v -> listener.onClick(this));
        return this;
    }
}

/*
 * Catches the back press while the activity is open and shows a confirm dialog built from the
 * activity's labels instead of leaving. The confirm action goes to KBGCallbackDispatcher, which is
 * given this callback.
 */
package com.caldetec.KBG;

import androidx.activity.OnBackPressedCallback;

import com.caldetec.utils.FincasysDialog;

/**
 * Leaving the game asks first.
 */
public class KBGNewActivityBackCallback extends OnBackPressedCallback {
    public final KBGNewActivity activity;

    public KBGNewActivityBackCallback(KBGNewActivity activity) {
        // Passing true enables the callback at once, so it handles the back press as soon as it is
        // registered.
        super(true);
        this.activity = activity;
    }

    @Override
    public void handleOnBackPressed() {
        FincasysDialog fincasysDialog = new FincasysDialog(activity, 1);
        fincasysDialog.setTitleText(activity.label("leave_game")).setContentText(activity.label("leave_game_msg"))
                .setConfirmText(activity.label("yes")).setCancelText(activity.label("cancel"));
        fincasysDialog.setConfirmClickListener(new KBGCallbackDispatcher(this));
        fincasysDialog.show();
    }
}

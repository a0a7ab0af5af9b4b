/*
 * Builds a non-cancelable alert whose message and button labels are looked up by key through
 * PreferenceManager. Allow opens the system overlay-permission screen for this package and reports
 * true to the DismissCheck given to the constructor, and Cancel reports false.
 */
package com.caldetec.askPermission;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.caldetec.utils.PreferenceManager;

/**
 * Asks for the permission to show pop-ups over other apps. Allow opens the system screen that
 * grants it; either button tells the caller whether the user allowed.
 */
public class WindowPopUpFragment extends DialogFragment {

    public interface DismissCheck {
        void dissmiss(boolean check);
    }

    /**
     * The callback comes only through the constructor, and both buttons call it.
     */
    private final DismissCheck dismissCheck;

    public WindowPopUpFragment(DismissCheck dismissCheck) {
        this.dismissCheck = dismissCheck;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        PreferenceManager preferenceManager = new PreferenceManager(requireContext());
        // The back key and outside taps don't close the dialog, so it ends only through one of its
        // two buttons, each of which reports to dismissCheck.
        setCancelable(false);
        return new AlertDialog.Builder(requireContext())
                .setMessage(preferenceManager.getJSONKeyStringObject("allow_display_over_other_apps"))
                .setPositiveButton(preferenceManager.getJSONKeyStringObject("allow"), (dialog, which) -> {
                    // The package: URI points the system settings screen at this app's own entry
                    // instead of the full list of apps.
                    startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + requireContext().getPackageName())));
                    // True is reported as soon as the settings screen starts, before the user acts
                    // there. It means Allow was pressed, not that the permission is now held.
                    dismissCheck.dissmiss(true);
                })
                .setNegativeButton(preferenceManager.getJSONKeyStringObject("cancel"), (dialog, which) -> dismissCheck.dissmiss(false))
                .create();
    }
}

/*
 * Static handlers that shared listener objects call, passing the activity or dialog in as the
 * first argument. An area pick stores its id and name, dialog clicks dismiss the dialog, and a
 * finished task either starts the next screen or shows its error.
 */
package com.caldetec.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.caldetec.adapter.SpinAdapter;
import com.caldetec.baseclass.BaseActivityClass;
import com.caldetec.utils.Tools;
import com.caldetec.utils.VariableBag;

import com.google.android.gms.tasks.Task;

/**
 * The profile setup screen; only the handlers its shared listeners call are here.
 */
public abstract class ProfileSetupScreenActivity extends BaseActivityClass {

    public String areaId;
    public String areaName;

    public static void onAddressAreaClick(ProfileSetupScreenActivity activity, SpinAdapter spinAdapter, String id, String name, int position) {
        activity.areaId = id;
        activity.areaName = name;
    }

    public static void onCreateDialogClick(ProfileSetupScreenActivity activity, Dialog dialog, View view) {
        dialog.dismiss();
    }

    public static void onCreateDialogViewClick(Dialog dialog, View view) {
        dialog.dismiss();
    }

    public static void onCreateTaskComplete(ProfileSetupScreenActivity activity, Intent intent, Task<?> task) {
        // On success the given intent is started and this screen finishes. On failure the
        // exception's text is shown as an error toast, or "null" if the task holds no exception.
        if (task.isSuccessful()) {
            activity.startActivity(intent);
            activity.finish();
        } else {
            Tools.toast(activity, String.valueOf(task.getException()), VariableBag.ERROR);
        }
    }
}

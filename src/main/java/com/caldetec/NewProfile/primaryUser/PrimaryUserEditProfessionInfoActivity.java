/*
 * Has two static click handlers. One dismisses the dialog it is given and ignores the view, and
 * the other only logs the clicked view's id and does not use the activity.
 */
package com.caldetec.NewProfile.primaryUser;

import android.app.Dialog;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.caldetec.utils.Tools;

public class PrimaryUserEditProfessionInfoActivity extends AppCompatActivity {

    public static void onDialogCloseClick(Dialog dialog, View view) {
        dialog.dismiss();
    }

    public static void onViewClick(PrimaryUserEditProfessionInfoActivity activity, View view) {
        Tools.log("PrimaryUserEditProfessionInfoActivity", "clicked view " + view.getId());
    }
}

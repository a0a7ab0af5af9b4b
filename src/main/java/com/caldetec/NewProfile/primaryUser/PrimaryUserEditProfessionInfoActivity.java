package com.caldetec.NewProfile.primaryUser;

import android.app.Dialog;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.caldetec.utils.Tools;

public class PrimaryUserEditProfessionInfoActivity extends AppCompatActivity {

    public static void $r8$lambda$kj3aHapTaOR1EUA_D8QvlKjHWaM(Dialog dialog, View view) {
        dialog.dismiss();
    }

    public static void $r8$lambda$ix4C7eu8hBAJ_PNtqpzM2jfuj88(PrimaryUserEditProfessionInfoActivity activity, View view) {
        Tools.log("PrimaryUserEditProfessionInfoActivity", "clicked view " + view.getId());
    }
}

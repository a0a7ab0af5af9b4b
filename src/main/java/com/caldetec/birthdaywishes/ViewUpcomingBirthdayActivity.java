package com.caldetec.birthdaywishes;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.caldetec.utils.Tools;

public class ViewUpcomingBirthdayActivity extends AppCompatActivity {

    public static void $r8$lambda$iSFGwlEcwX12OEfMk3kX9MsFXmE(ViewUpcomingBirthdayActivity activity, View view) {
        Tools.log("ViewUpcomingBirthdayActivity", "clicked view " + view.getId());
    }
}

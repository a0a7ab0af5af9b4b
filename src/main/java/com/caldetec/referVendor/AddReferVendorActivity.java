package com.caldetec.referVendor;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.caldetec.utils.Tools;

public class AddReferVendorActivity extends AppCompatActivity {

    public static void $r8$lambda$HwrKGRH7xomEXmNYgtYnqMoh404(AddReferVendorActivity activity, View view) {
        Tools.log("AddReferVendorActivity", "clicked view " + view.getId());
    }
}

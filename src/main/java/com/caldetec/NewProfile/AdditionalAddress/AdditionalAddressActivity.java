package com.caldetec.NewProfile.AdditionalAddress;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.caldetec.utils.Tools;

public class AdditionalAddressActivity extends AppCompatActivity {

    public static void $r8$lambda$1OuthYv8eSJtAIsLDCO6Kda2JlY(AdditionalAddressActivity activity, View view) {
        Tools.log("AdditionalAddressActivity", "clicked view " + view.getId());
    }
}

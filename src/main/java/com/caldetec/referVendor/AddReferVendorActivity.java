/*
 * An activity whose only shown behaviour is a static handler logging the clicked view's id.
 */
package com.caldetec.referVendor;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.caldetec.utils.Tools;

public class AddReferVendorActivity extends AppCompatActivity {

    public static void onViewClick(AddReferVendorActivity activity, View view) {
        Tools.log("AddReferVendorActivity", "clicked view " + view.getId());
    }
}

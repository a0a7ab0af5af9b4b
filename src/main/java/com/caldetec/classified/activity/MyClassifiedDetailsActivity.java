/*
 * Activity whose only code is a static handler that logs the clicked view's id.
 */
package com.caldetec.classified.activity;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.caldetec.utils.Tools;

public class MyClassifiedDetailsActivity extends AppCompatActivity {

    public static void onViewClicked(View view) {
        Tools.log("MyClassifiedDetailsActivity", "clicked view " + view.getId());
    }
}

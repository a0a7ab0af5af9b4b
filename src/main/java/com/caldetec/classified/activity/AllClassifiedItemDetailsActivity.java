/*
 * Activity whose only code is a static handler that logs the clicked view's id.
 */
package com.caldetec.classified.activity;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.caldetec.utils.Tools;

public class AllClassifiedItemDetailsActivity extends AppCompatActivity {

    /**
     * Static, so it needs no activity instance.
     */
    public static void onViewClicked(View view) {
        Tools.log("AllClassifiedItemDetailsActivity", "clicked view " + view.getId());
    }
}

/*
 * Activity whose two static click handlers both only log the clicked view's id.
 */
package com.caldetec.events;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.caldetec.utils.Tools;

public class EventDetailsActivity extends AppCompatActivity {

    public static void onViewClicked(View view) {
        Tools.log("EventDetailsActivity", "clicked view " + view.getId());
    }

    /**
     * Logs the same way as onViewClicked, for a second view.
     */
    public static void onSecondViewClicked(View view) {
        Tools.log("EventDetailsActivity", "clicked view " + view.getId());
    }
}

/*
 * Holds the event details screen's two click handlers. Both log the clicked view's id, so they
 * behave the same.
 */
package com.caldetec.guestEventBooking;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.caldetec.utils.Tools;

public class GuestEventDetailsActivity extends AppCompatActivity {

    public static void onViewClicked(View view) {
        Tools.log("GuestEventDetailsActivity", "clicked view " + view.getId());
    }

    public static void onSecondViewClicked(View view) {
        Tools.log("GuestEventDetailsActivity", "clicked view " + view.getId());
    }
}

/*
 * Has one static click hook, which only writes the clicked view's id to the log through Tools.log.
 */
package com.caldetec.birthdaywishes;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.caldetec.utils.Tools;

public class ViewBirthDayWishesActivity extends AppCompatActivity {

    public static void onViewClick(ViewBirthDayWishesActivity activity, View view) {
        Tools.log("ViewBirthDayWishesActivity", "clicked view " + view.getId());
    }
}

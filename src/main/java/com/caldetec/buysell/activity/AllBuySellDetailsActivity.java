/*
 * Has one static click hook, which only logs the clicked view's id through Tools.log.
 */
package com.caldetec.buysell.activity;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.caldetec.utils.Tools;

public class AllBuySellDetailsActivity extends AppCompatActivity {

    public static void onViewClicked(View view) {
        Tools.log("AllBuySellDetailsActivity", "clicked view " + view.getId());
    }
}

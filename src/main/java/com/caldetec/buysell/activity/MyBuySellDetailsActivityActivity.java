/*
 * Has one static click hook, which only writes the clicked view's id to the log through Tools.log.
 */
package com.caldetec.buysell.activity;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.caldetec.utils.Tools;

public class MyBuySellDetailsActivityActivity extends AppCompatActivity {

    public static void onViewClicked(View view) {
        Tools.log("MyBuySellDetailsActivityActivity", "clicked view " + view.getId());
    }
}

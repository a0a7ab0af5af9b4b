/*
 * Has one static click hook, which only logs the clicked view's id through Tools.log.
 */
package com.caldetec.bill;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.caldetec.utils.Tools;

public class CalculateBillUnitActivity extends AppCompatActivity {

    public static void onViewClick(CalculateBillUnitActivity activity, View view) {
        Tools.log("CalculateBillUnitActivity", "clicked view " + view.getId());
    }
}

/*
 * Has one static click handler that only logs the clicked view's id under the activity's tag, and
 * the activity argument is not used.
 */
package com.caldetec.NewProfile.AdditionalAddress;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.caldetec.utils.Tools;

public class AdditionalAddressActivity extends AppCompatActivity {

    public static void onViewClick(AdditionalAddressActivity activity, View view) {
        Tools.log("AdditionalAddressActivity", "clicked view " + view.getId());
    }
}

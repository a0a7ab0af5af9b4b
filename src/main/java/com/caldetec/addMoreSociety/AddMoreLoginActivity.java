/*
 * Provides two static hooks that only write a log line through Tools.log: one with the clicked
 * view's id and one when a task succeeds.
 */
package com.caldetec.addMoreSociety;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.caldetec.utils.Tools;

public class AddMoreLoginActivity extends AppCompatActivity {

    public static void onViewClicked(View view) {
        Tools.log("AddMoreLoginActivity", "clicked view " + view.getId());
    }

    public static void onTaskSuccess(Void unused) {
        Tools.log("AddMoreLoginActivity", "task succeeded");
    }
}

/*
 * Holds the click handler of the screen for adding group members; it only logs the clicked view's
 * id.
 */
package com.caldetec.fireChat.createGroup;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.caldetec.utils.Tools;

public class AddMoreMemberGroupActivity extends AppCompatActivity {

    public static void onViewClick(AddMoreMemberGroupActivity activity, View view) {
        Tools.log("AddMoreMemberGroupActivity", "clicked view " + view.getId());
    }
}

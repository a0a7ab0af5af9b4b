/*
 * Holds the screen's task-success callback, which only logs that the task succeeded.
 */
package com.caldetec.fireChat.createGroup;


import androidx.appcompat.app.AppCompatActivity;

import com.caldetec.utils.Tools;

public class CreateGroupSelectMemberActivity extends AppCompatActivity {

    public static void onTaskSuccess(CreateGroupSelectMemberActivity activity, Void unused) {
        Tools.log("CreateGroupSelectMemberActivity", "task succeeded");
    }
}

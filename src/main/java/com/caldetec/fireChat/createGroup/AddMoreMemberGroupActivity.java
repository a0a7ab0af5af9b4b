package com.caldetec.fireChat.createGroup;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.caldetec.utils.Tools;

public class AddMoreMemberGroupActivity extends AppCompatActivity {

    public static void $r8$lambda$MKsJBrv3Uj1hX_Arbq7lP5__4FQ(AddMoreMemberGroupActivity activity, View view) {
        Tools.log("AddMoreMemberGroupActivity", "clicked view " + view.getId());
    }
}

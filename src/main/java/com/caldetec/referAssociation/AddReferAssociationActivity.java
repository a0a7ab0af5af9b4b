package com.caldetec.referAssociation;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.caldetec.utils.Tools;

public class AddReferAssociationActivity extends AppCompatActivity {

    public static void $r8$lambda$TmTPzdJzgoJ_a1bBec1ueWz60Ho(AddReferAssociationActivity activity, View view) {
        Tools.log("AddReferAssociationActivity", "clicked view " + view.getId());
    }
}

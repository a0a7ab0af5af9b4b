/*
 * An activity whose only shown behaviour is a static click handler that logs the clicked view's
 * id.
 */
package com.caldetec.referAssociation;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.caldetec.utils.Tools;

public class AddReferAssociationActivity extends AppCompatActivity {

    public static void onViewClick(AddReferAssociationActivity activity, View view) {
        Tools.log("AddReferAssociationActivity", "clicked view " + view.getId());
    }
}

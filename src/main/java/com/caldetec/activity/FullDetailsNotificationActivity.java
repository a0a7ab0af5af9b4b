package com.caldetec.activity;

import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A notification's full details; only what its attachment listener calls is here.
 */
public class FullDetailsNotificationActivity extends AppCompatActivity {

    /**
     * Opens a non-image attachment in an app that can show it.
     */
    void openFile(String url) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}

/*
 * Shows the rationale as a short toast if one was sent, then asks the system for the permissions
 * in the intent. When the answer arrives, it collects every permission not granted, takes and
 * clears Permissions.pendingHandler, finishes, and then calls onGranted when nothing was denied or
 * onDenied with the denied list.
 */
package com.caldetec.askPermission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Toast;

import java.util.ArrayList;

/**
 * Asks the system for the permissions Permissions.check found missing and hands the answer to
 * the waiting handler.
 */
public class PermissionsActivity extends Activity {

    static final String EXTRA_PERMISSIONS = "permissions";
    static final String EXTRA_RATIONALE = "rationale";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String rationale = getIntent().getStringExtra(EXTRA_RATIONALE);
        if (rationale != null) {
            Toast.makeText(this, rationale, Toast.LENGTH_SHORT).show();
        }
        // Request code 1 is passed, but the result callback does not compare it, so it treats any
        // result as the answer to this request.
        requestPermissions(getIntent().getStringArrayExtra(EXTRA_PERMISSIONS), 1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        ArrayList<String> denied = new ArrayList<>();
        // grantResults lines up with permissions by index. Example: permissions [CAMERA,
        // READ_CONTACTS] with results [GRANTED, DENIED] gives denied = [READ_CONTACTS], so
        // onDenied is called.
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        // The handler is cleared before finish and before the handler is called, so it is answered
        // at most once and a later check starts from an empty slot.
        PermissionHandler handler = Permissions.pendingHandler;
        Permissions.pendingHandler = null;
        finish();
        // With no handler waiting, the activity still finishes and nothing is reported.
        if (handler == null) return;
        if (denied.isEmpty()) {
            handler.onGranted();
        } else {
            handler.onDenied(this, denied);
        }
    }
}

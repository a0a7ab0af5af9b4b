/*
 * Works with PermissionsActivity through the static pendingHandler. check first narrows the
 * requested permissions to those not yet granted. Only when some remain does it store the handler
 * and start the activity with that narrowed list, and the activity later takes the handler and
 * clears it.
 */
package com.caldetec.askPermission;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

/**
 * Runs the handler's onGranted at once when every permission is held; otherwise asks for them
 * through PermissionsActivity and answers onGranted or onDenied.
 */
public class Permissions {

    /**
     * Only one request is waited on at a time, because a later check that starts the activity
     * replaces the stored handler.
     */
    static PermissionHandler pendingHandler;

    public static void check(Context context, String permission, String rationale, PermissionHandler handler) {
        // The single-permission form passes null options. The array overload never reads options.
        check(context, new String[]{permission}, rationale, null, handler);
    }

    public static void check(Context context, String[] permissions, String rationale, Object options, PermissionHandler handler) {
        ArrayList<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // Example: with CAMERA already granted, missing stays empty, onGranted runs right away on
        // the caller's thread and no activity starts.
        if (missing.isEmpty()) {
            handler.onGranted();
            return;
        }
        pendingHandler = handler;
        context.startActivity(new Intent(context, PermissionsActivity.class)
                .putExtra(PermissionsActivity.EXTRA_PERMISSIONS, missing.toArray(new String[0]))
                .putExtra(PermissionsActivity.EXTRA_RATIONALE, rationale));
    }
}

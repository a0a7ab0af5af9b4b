package com.caldetec.askPermission;

import android.content.Context;

import java.util.ArrayList;

/**
 * What a screen does once its permissions are answered.
 */
public abstract class PermissionHandler {

    public abstract void onGranted();

    public void onDenied(Context context, ArrayList<String> deniedPermissions) {
    }
}

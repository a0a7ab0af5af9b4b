/*
 * Permission callback whose granted hook is empty, so a grant triggers nothing.
 */
package com.caldetec.registration;

import com.caldetec.askPermission.PermissionHandler;

class PrimaryUserRegistrationActivity$1 extends PermissionHandler {
    @Override
    public final void onGranted() {
    }

    public PrimaryUserRegistrationActivity$1() {
    }
}

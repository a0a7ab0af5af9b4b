/*
 * Turns an attach menu choice into a runtime permission check for the matching feature. The choice
 * index comes from AttachmentPickFragment, in its OPTIONS order: photo, file, place, contact. Each
 * check is given a callback built around the stored FireChatGroupViewActivity$12 handler.
 */
package com.caldetec.fireChat;

import android.Manifest;

import com.caldetec.R;
import com.caldetec.askPermission.Permissions;
import com.caldetec.fireChat.fragment.AttachmentPickFragment;

/**
 * permissionHandler must be a FireChatGroupViewActivity$12, whatever classId holds, or the cast in
 * onAttachmentPick throws.
 */
public final class GroupProfileActivityAttachmentPickListener implements AttachmentPickFragment.AttachmentPickListener {
    public final int classId;
    public final Object permissionHandler;

    public GroupProfileActivityAttachmentPickListener(Object obj, int i) {
        this.classId = i;
        this.permissionHandler = obj;
    }

    public final void onAttachmentPick(int option) {
        FireChatGroupViewActivity$12 handler = (FireChatGroupViewActivity$12) this.permissionHandler;
        FireChatGroupViewActivity activity = handler.activity;
        // Option 0 asks for the camera, 1 for storage and 2 for location. Any other value,
        // including 3, asks for contacts.
        switch (option) {
            case 0:
                Permissions.check(activity, Manifest.permission.CAMERA, activity.getString(R.string.camera_per), new FireChatGroupViewActivity$12$1(handler));
                return;
            case 1:
                Permissions.check(activity, Manifest.permission.READ_EXTERNAL_STORAGE, activity.getString(R.string.storege_per), new FireChatGroupViewActivity$12$2(handler));
                return;
            case 2:
                Permissions.check(activity, Manifest.permission.ACCESS_FINE_LOCATION, activity.getString(R.string.location_per), new FireChatGroupViewActivity$12$3(handler));
                return;
            default:
                Permissions.check(activity, Manifest.permission.READ_CONTACTS, activity.getString(R.string.contact_per), new FireChatGroupViewActivity$12$4(handler));
        }
    }
}

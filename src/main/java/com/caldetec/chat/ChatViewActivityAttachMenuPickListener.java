package com.caldetec.chat;

import android.Manifest;

import com.caldetec.R;
import com.caldetec.askPermission.Permissions;

/**
 * The attach menu's choice. Only id 3, the group chat's menu, is created: each option asks for
 * its permission and then runs its picker.
 */
public final class ChatViewActivityAttachMenuPickListener implements BottomSheetMenuPickFragment.MenuPick {
    public final int classId;
    public final Object permissionHandler;

    public ChatViewActivityAttachMenuPickListener(Object owner, int i) {
        this.classId = i;
        this.permissionHandler = owner;
    }

    @Override
    public final void onPick(int option) {
        ChatViewGroupActivity$4 owner = (ChatViewGroupActivity$4) this.permissionHandler;
        ChatViewGroupActivity activity = owner.this$0;
        if (option == R.id.tv_pick_photo) {
            Permissions.check(activity, Manifest.permission.CAMERA, activity.getString(R.string.camera_per), new ChatViewGroupActivity$4$1(owner));
        } else if (option == R.id.tv_pick_contact) {
            Permissions.check(activity, Manifest.permission.READ_CONTACTS, activity.getString(R.string.contact_per), new ChatViewGroupActivity$4$5(owner));
        } else {
            // Gallery, document and place need the storage access the attach button asked for.
            Permissions.check(activity, Manifest.permission.READ_EXTERNAL_STORAGE, activity.getString(R.string.storege_per),
                    option == R.id.tv_pick_gallery ? new ChatViewGroupActivity$4$2(owner)
                            : option == R.id.tv_pick_file ? new ChatViewGroupActivity$4$3(owner) : new ChatViewGroupActivity$4$4(owner));
        }
    }
}

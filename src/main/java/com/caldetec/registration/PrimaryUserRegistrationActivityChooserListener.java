/*
 * Routes a tap on an item of a choice dialog to one of three handlers picked by switching_field.
 * Values 0 and 1 pass the item list, documentType, the dialog and the tapped index to the
 * activity's ID proof and address proof handlers. Any other value compares the tapped label with
 * localized strings from getLangData. The photo, gallery and file labels each start a
 * Permissions.check for the two storage permissions, with a callback object that gets the dialog.
 * The cancel label dismisses the dialog.
 */
package com.caldetec.registration;

import android.content.DialogInterface;

import com.caldetec.R;
import com.caldetec.askPermission.Permissions;

/**
 * Dialog item listener. The type held in target must match the index: 0 and 1 expect the activity,
 * and any other value expects PrimaryUserRegistrationActivity$19, or the cast throws.
 */
public final class PrimaryUserRegistrationActivityChooserListener implements DialogInterface.OnClickListener {
    public final Object target;
    public final CharSequence[] items;
    public final int documentType;
    public final int switching_field;

    /**
     * The argument order differs from the field order: i becomes documentType and i2 becomes the
     * branch selector, so swapping them picks the wrong handler.
     */
    public PrimaryUserRegistrationActivityChooserListener(Object obj, CharSequence[] charSequenceArr, int i, int i2) {
        this.switching_field = i2;
        this.target = obj;
        this.items = charSequenceArr;
        this.documentType = i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.switching_field) {
            case 0:
                PrimaryUserRegistrationActivity.onIdProofOptionClick((PrimaryUserRegistrationActivity) this.target, this.items, this.documentType, dialogInterface, i);
                return;
            case 1:
                PrimaryUserRegistrationActivity.onAddressProofOptionClick((PrimaryUserRegistrationActivity) this.target, this.items, this.documentType, dialogInterface, i);
                return;
            default:
                // The default branch also takes negative values and anything above 1.
                PrimaryUserRegistrationActivity$19 owner = (PrimaryUserRegistrationActivity$19) this.target;
                CharSequence[] charSequenceArr = this.items;
                int i2 = this.documentType;
                // The result of getClass() is unused; the call throws NullPointerException here
                // when target is null, before any label is read.
                owner.getClass();
                // The labels are checked in order and the first match wins. The tapped item must
                // equal the localized string exactly, and an index outside items throws
                // ArrayIndexOutOfBoundsException.
                if (charSequenceArr[i].equals(owner.this$0.getLangData("take_photo"))) {
                    // The check gets the activity held by owner, the read and write storage
                    // permission names and the storege_per string; the $19$1 callback gets owner
                    // and the dialog, but not documentType.
                    Permissions.check(owner.this$0, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, owner.this$0.getString(R.string.storege_per), null, new PrimaryUserRegistrationActivity$19$1(owner, dialogInterface));
                    return;
                }
                if (charSequenceArr[i].equals(owner.this$0.getLangData("choose_from_gallery"))) {
                    Permissions.check(owner.this$0, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, owner.this$0.getString(R.string.storege_per), null, new PrimaryUserRegistrationActivity$19$2(owner, dialogInterface));
                    return;
                } else if (charSequenceArr[i].equals(owner.this$0.getLangData("choose_from_file"))) {
                    // Only the file choice passes documentType on to its handler.
                    Permissions.check(owner.this$0, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, owner.this$0.getString(R.string.storege_per), null, new PrimaryUserRegistrationActivity$19$3(owner, dialogInterface, i2));
                    return;
                } else {
                    // A label that matches none of the four keys returns without dismissing, so
                    // the dialog stays open.
                    if (charSequenceArr[i].equals(owner.this$0.getLangData("cancel"))) {
                        dialogInterface.dismiss();
                        return;
                    }
                    return;
                }
        }
    }
}

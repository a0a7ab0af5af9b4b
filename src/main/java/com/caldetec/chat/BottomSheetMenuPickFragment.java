/*
 * A bottom sheet with five labelled options, whose labels are looked up by key through
 * PreferenceManager. A tap either reports the option's view id to a MenuPick set with setup, or
 * runs that option's built-in picker on the matching launcher the screen passed in. The sheet is
 * then dismissed either way. Camera and contact options ask for their permission first through
 * Permissions.check and launch only from onGranted.
 */
package com.caldetec.chat;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.core.util.Consumer;

import com.caldetec.PickFileActivity;
import com.caldetec.R;
import com.caldetec.activity.ClickImageActivity;
import com.caldetec.askPermission.PermissionHandler;
import com.caldetec.askPermission.Permissions;
import com.caldetec.placePicker.SelectPlaceActivity;
import com.caldetec.utils.PreferenceManager;
import com.caldetec.utils.VariableBag;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.List;

import okhttp3.MultipartBody;

/**
 * The attach menu: photo, gallery, document, place and contact. Each choice starts its picker on
 * the launcher the screen registered, so the result goes back to that screen.
 */
public class BottomSheetMenuPickFragment extends BottomSheetDialogFragment {

    /**
     * Told which option (its view id) was tapped, for a screen that starts the pickers itself.
     */
    public interface MenuPick {
        void onPick(int option);
    }

    /**
     * These are the screen's registered launchers. newInstance passes null for all of them, so a
     * sheet made that way needs a MenuPick through setup before any option is tapped.
     */
    private final ActivityResultLauncher<Intent> photo, gallery, file, place, contact;
    private MenuPick menuPick;

    public static BottomSheetMenuPickFragment newInstance(boolean isVip) {
        return new BottomSheetMenuPickFragment(VariableBag.VIP_TYPE, null, null, null, null, null, null);
    }

    /**
     * When set, every tap goes to menuPick instead of the built-in pickers.
     */
    public void setup(MenuPick menuPick) {
        this.menuPick = menuPick;
    }

    public BottomSheetMenuPickFragment(String vipType, ActivityResultLauncher<Intent> photo, ActivityResultLauncher<Intent> gallery,
                                       ActivityResultLauncher<Intent> file, ActivityResultLauncher<Intent> place,
                                       ActivityResultLauncher<Intent> contact, Consumer<List<MultipartBody.Part>> partsListener) {
        this.photo = photo;
        this.gallery = gallery;
        this.file = file;
        this.place = place;
        this.contact = contact;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_sheet_menu_pick, container, false);
        // The pickers may start after the sheet is gone (a permission asked first), so they use the screen.
        Context context = requireActivity();
        PreferenceManager preferenceManager = new PreferenceManager(context);
        // Camera pick: asks for CAMERA, then starts ClickImageActivity with picCount 1 and
        // isGallery false. The handler does not override onDenied, so a refusal launches nothing.
        option(view, R.id.tv_pick_photo, preferenceManager.getJSONKeyStringObject("take_photo"), () ->
                Permissions.check(context, Manifest.permission.CAMERA, getString(R.string.camera_per), new PermissionHandler() {
                    @Override
                    public void onGranted() {
                        photo.launch(new Intent(context, ClickImageActivity.class).putExtra("picCount", 1).putExtra("isGallery", false));
                    }
                }));
        // Gallery pick starts the same ClickImageActivity, but with picCount 4 and isGallery true,
        // and needs no permission check here.
        option(view, R.id.tv_pick_gallery, preferenceManager.getJSONKeyStringObject("choose_from_gallery"), () ->
                gallery.launch(new Intent(context, ClickImageActivity.class).putExtra("picCount", 4).putExtra("isGallery", true)));
        option(view, R.id.tv_pick_file, preferenceManager.getJSONKeyStringObject("choose_from_file"), () -> {
            // The shared partsFilePick is reset before each document pick, so a value left from an
            // earlier pick is not carried into this one.
            VariableBag.partsFilePick = null;
            // One document per pick, so the part takes the first index.
            file.launch(new Intent(context, PickFileActivity.class).putExtra("partValue", "chat_doc[0]"));
        });
        option(view, R.id.tv_pick_place, preferenceManager.getJSONKeyStringObject("share_location"), () ->
                place.launch(new Intent(context, SelectPlaceActivity.class)));
        option(view, R.id.tv_pick_contact, preferenceManager.getJSONKeyStringObject("share_contact"), () ->
                Permissions.check(context, Manifest.permission.READ_CONTACTS, getString(R.string.contact_per), new PermissionHandler() {
                    @Override
                    public void onGranted() {
                        // ACTION_PICK on the contacts content URI opens the system contact
                        // chooser, and its result reaches the screen through the contact launcher.
                        contact.launch(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI));
                    }
                }));
        return view;
    }

    /**
     * Binds one option: sets its label and a click handler that prefers menuPick over the built-in
     * pick. The sheet is dismissed after either path.
     */
    private void option(View view, int id, String label, Runnable pick) {
        TextView textView = view.findViewById(id);
        textView.setText(label);
        textView.setOnClickListener(v -> {
            if (menuPick != null) menuPick.onPick(id);
            else pick.run();
            dismiss();
        });
    }
}

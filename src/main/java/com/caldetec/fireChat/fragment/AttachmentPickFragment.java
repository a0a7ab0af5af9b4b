/*
 * Each menu row's text is looked up from the stored language JSON, using the key at the same index
 * in LABELS. A tap finds the row's index in OPTIONS and passes it to the listener set by setup.
 * The gallery row is always hidden, so four choices remain.
 */
package com.caldetec.fireChat.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.caldetec.R;
import com.caldetec.utils.PreferenceManager;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

// The group chat's attach menu; a choice closes the sheet and goes to the listener as its index.
public class AttachmentPickFragment extends BottomSheetDialogFragment {

    public interface AttachmentPickListener {
        void onAttachmentPick(int option);
    }

    /**
     * OPTIONS and LABELS are paired by index, and that index is what the listener receives.
     * Reordering one array without the other mismatches labels, and reordering OPTIONS changes
     * which permission GroupProfileActivityAttachmentPickListener asks for.
     */
    static final int[] OPTIONS = {R.id.tv_pick_photo, R.id.tv_pick_file, R.id.tv_pick_place, R.id.tv_pick_contact};
    static final String[] LABELS = {"take_photo", "choose_from_file", "share_location", "share_contact"};
    AttachmentPickListener listener;

    public static AttachmentPickFragment newInstance(boolean isGroup, boolean isVip) {
        return new AttachmentPickFragment();
    }

    /**
     * Must run before any row is tapped, because onOptionClick calls the listener with no null
     * check.
     */
    public void setup(AttachmentPickListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_sheet_menu_pick, container, false);
        // Only the four rows in OPTIONS get labels and click handlers.
        view.findViewById(R.id.tv_pick_gallery).setVisibility(View.GONE);
        PreferenceManager preferenceManager = new PreferenceManager(requireContext());
        for (int i = 0; i < OPTIONS.length; i++) {
            TextView option = view.findViewById(OPTIONS[i]);
            option.setText(preferenceManager.getJSONKeyStringObject(LABELS[i]));
            option.setOnClickListener(v -> onOptionClick(this, v));
        }
        return view;
    }

    public static void onOptionClick(AttachmentPickFragment fragment, View view) {
        // The sheet is dismissed before the listener runs, so whatever the listener opens is not
        // covered by the sheet.
        fragment.dismiss();
        for (int i = 0; i < OPTIONS.length; i++) {
            // The tapped view's id is compared with each entry. For example, tv_pick_file matches
            // index 1, and the listener receives 1.
            if (OPTIONS[i] == view.getId()) fragment.listener.onAttachmentPick(i);
        }
    }
}

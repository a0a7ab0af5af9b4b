/*
 * A fragment whose static click hook only logs the clicked view's id, tagged with this fragment's
 * class name.
 */
package com.caldetec.filepicker.fragments;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.caldetec.utils.Tools;

public class MediaDetailPickerFragment extends Fragment {

    public static void onViewClick(MediaDetailPickerFragment fragment, View view) {
        Tools.log("MediaDetailPickerFragment", "clicked view " + view.getId());
    }
}

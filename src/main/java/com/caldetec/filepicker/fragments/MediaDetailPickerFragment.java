package com.caldetec.filepicker.fragments;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.caldetec.utils.Tools;

public class MediaDetailPickerFragment extends Fragment {

    public static void $r8$lambda$cNE2Hj1zN4yNa0D8VQTb5FyY_0c(MediaDetailPickerFragment fragment, View view) {
        Tools.log("MediaDetailPickerFragment", "clicked view " + view.getId());
    }
}

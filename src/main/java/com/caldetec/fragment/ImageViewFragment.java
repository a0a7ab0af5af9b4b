/*
 * Builds a full-screen image dialog from three values fixed at construction. isLocalFile picks
 * which Tools loader draws the image. showClose sets whether the close button is visible, and that
 * button dismisses the dialog.
 */
package com.caldetec.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.caldetec.R;
import com.caldetec.utils.Tools;

/**
 * Shows one picture (a URL, or a file on the device) over the screen, with a close button when asked.
 */
public class ImageViewFragment extends DialogFragment {

    private final String imageUrl;
    private final boolean isLocalFile;
    private final boolean showClose;

    /**
     * The two-argument form always hides the close button.
     */
    public ImageViewFragment(String imageUrl, boolean isLocalFile) {
        this(imageUrl, isLocalFile, false);
    }

    public ImageViewFragment(String imageUrl, boolean isLocalFile, boolean showClose) {
        this.imageUrl = imageUrl;
        this.isLocalFile = isLocalFile;
        this.showClose = showClose;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_image_view, container, false);
        ImageView imgFull = view.findViewById(R.id.imgFull);
        ImageView imgClose = view.findViewById(R.id.imgClose);
        // A device file goes to displayImageBanner and a URL to displayImage, each loading into
        // imgFull.
        if (isLocalFile) {
            Tools.displayImageBanner(requireContext(), imgFull, imageUrl);
        } else {
            Tools.displayImage(requireContext(), imgFull, imageUrl);
        }
        // The click listener is attached either way, but a hidden button cannot be tapped.
        imgClose.setVisibility(showClose ? View.VISIBLE : View.GONE);
        imgClose.setOnClickListener(v -> dismiss());
        return view;
    }
}

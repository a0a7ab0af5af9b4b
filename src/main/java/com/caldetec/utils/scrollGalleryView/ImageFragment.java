/*
 * Fragment whose static onViewClick only logs the given view's id through Tools.log.
 */
package com.caldetec.utils.scrollGalleryView;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.caldetec.utils.Tools;

public class ImageFragment extends Fragment {

    public static void onViewClick(ImageFragment fragment, View view) {
        Tools.log("ImageFragment", "clicked view " + view.getId());
    }
}

package com.caldetec.utils.scrollGalleryView;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.caldetec.utils.Tools;

public class ImageFragment extends Fragment {

    public static void $r8$lambda$_IzMVW5jEXdoR_0J7xI0OsQkgpA(ImageFragment fragment, View view) {
        Tools.log("ImageFragment", "clicked view " + view.getId());
    }
}

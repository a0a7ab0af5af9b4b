package com.caldetec.fireChat.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.caldetec.utils.Tools;

public class AttachmentPickFragment extends Fragment {

    public static void $r8$lambda$HETMfmsVUbEU8X5pAPwnrixQQ_E(AttachmentPickFragment fragment, View view) {
        Tools.log("AttachmentPickFragment", "clicked view " + view.getId());
    }
}

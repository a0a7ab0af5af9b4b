/*
 * Holds the click handler of the screen for starting a resident chat, which only logs the view id.
 */
package com.caldetec.fireChat.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.caldetec.utils.Tools;

public class StartChatWithResidentFragment extends Fragment {

    public static void onViewClick(StartChatWithResidentFragment fragment, View view) {
        Tools.log("StartChatWithResidentFragment", "clicked view " + view.getId());
    }
}

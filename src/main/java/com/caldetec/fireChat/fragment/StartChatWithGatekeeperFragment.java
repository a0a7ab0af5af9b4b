/*
 * Holds the click handler of the screen for starting a chat with a gatekeeper; it only logs the
 * clicked view's id.
 */
package com.caldetec.fireChat.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.caldetec.utils.Tools;

public class StartChatWithGatekeeperFragment extends Fragment {

    public static void onViewClick(StartChatWithGatekeeperFragment fragment, View view) {
        Tools.log("StartChatWithGatekeeperFragment", "clicked view " + view.getId());
    }
}

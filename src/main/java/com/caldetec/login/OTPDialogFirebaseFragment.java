/*
 * Logs a clicked view's id under this fragment's name; the click dispatcher's case 16 calls it.
 */
package com.caldetec.login;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.caldetec.utils.Tools;

public class OTPDialogFirebaseFragment extends Fragment {

    public static void onViewClick(OTPDialogFirebaseFragment fragment, View view) {
        Tools.log("OTPDialogFirebaseFragment", "clicked view " + view.getId());
    }
}

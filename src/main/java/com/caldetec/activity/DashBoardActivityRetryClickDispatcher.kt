/*
 * Click listener for three owners chosen by classId: 0 runs the dashboard snackbar action, 1 opens
 * a notification attachment, and any other value runs a profile-setup dialog handler.
 */
package com.caldetec.activity

import android.app.Dialog
import android.view.View

import com.caldetec.fragment.ImageViewFragment
import com.google.android.material.snackbar.Snackbar

import java.util.Locale

class DashBoardActivityRetryClickDispatcher(val classId: Int, val target: Any?, val argument: Any?) : View.OnClickListener {

    override fun onClick(p0: View?) {
        when (classId) {
            0 -> {
                    DashBoardActivity.onSnackbarClick((target as DashBoardActivity), (argument as Snackbar), p0)
            };
            1 -> {
                    val notificationListener = target as `FullDetailsNotificationActivity$2$2`;
                    val str = argument as String
                    // A substring match on the lowercased name, so jpg, jpeg or png anywhere in
                    // it, as in photo.PNG, opens an image dialog; anything else goes to openFile.
                    if (str.lowercase(Locale.getDefault()).contains("jpg") || str.lowercase(Locale.getDefault()).contains("jpeg") || str.lowercase(Locale.getDefault()).contains("png")) {
                        ImageViewFragment(str, false, true).show(notificationListener.`this$1`.`this$0`.getSupportFragmentManager(), "dialogPop")
                    } else {
                        notificationListener.`this$1`.`this$0`.openFile(str)
                    }
            } ;
            else -> {
                    ProfileSetupScreenActivity.onCreateDialogClick((target as ProfileSetupScreenActivity), (argument as Dialog), p0)
            }
        }
    }
}

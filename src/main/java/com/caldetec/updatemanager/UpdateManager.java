/*
 * Logs the available version code from a Play Core AppUpdateInfo and passes the info on to a
 * listener; the two static methods share no state.
 */
package com.caldetec.updatemanager;

import com.caldetec.utils.Tools;
import com.google.android.play.core.appupdate.AppUpdateInfo;

public class UpdateManager {

    public interface UpdateInfoListener {
        void onReceiveUpdateInfo(AppUpdateInfo appUpdateInfo);
    }

    public static void onUpdateInfoLoaded(AppUpdateInfo appUpdateInfo) {
        Tools.log("UpdateManager", "available version code " + appUpdateInfo.availableVersionCode());
    }

    public static void notifyUpdateInfo(UpdateInfoListener listener, AppUpdateInfo appUpdateInfo) {
        // Calls the listener directly on the caller's thread; a null listener throws.
        listener.onReceiveUpdateInfo(appUpdateInfo);
    }
}

/*
 * Logs a fixed debug line under the AndroidUtilities tag whenever it is called with a task's Void
 * result.
 */
package com.caldetec.utils;

public class AndroidUtilities {

    public static void onTaskSuccess(Void unused) {
        Tools.log("AndroidUtilities", "task succeeded");
    }
}

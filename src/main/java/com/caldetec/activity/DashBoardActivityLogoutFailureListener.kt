/*
 * Supplies a Google Play services task failure listener whose callback discards the exception
 * without acting.
 */
package com.caldetec.activity

import androidx.annotation.NonNull

import com.google.android.gms.tasks.OnFailureListener

internal class DashBoardActivityLogoutFailureListener : OnFailureListener {
    override fun onFailure(@NonNull e: Exception) {

    }
}

/*
 * Failure callback for a Task that logs through Tools under the tag ClearFromRecentService,
 * appending the exception's localized message to the text.
 */
package com.caldetec.fireChat;

import androidx.annotation.NonNull;

import com.caldetec.utils.Tools;
import com.google.android.gms.tasks.OnFailureListener;

class FireChatGroupViewActivity$11 implements OnFailureListener {
    FireChatGroupViewActivity$11() {
    }

    public final void onFailure(@NonNull Exception exc) {
        Tools.log("ClearFromRecentService", "Error adding document" + exc.getLocalizedMessage());
    }
}

/*
 * Processes an encoded upload reply: it decodes the data with GzipUtils, parses it as JSON into an
 * UploadResponse, stops the loading indicator, then adds one document message to Firebase for each
 * returned entry. The FireChatGroupViewActivity$14 object reaches the activity through its this$0
 * field.
 */
package com.caldetec.fireChat;

import com.caldetec.networkResponce.UploadResponse;
import com.caldetec.utils.GzipUtils;
import com.google.gson.Gson;

public final class FireChatGroupViewActivityUploadFinishedRunnable implements Runnable {
    final FireChatGroupViewActivity$14 this$1;
    final String val$encData;
    final String val$type;

    public FireChatGroupViewActivityUploadFinishedRunnable(FireChatGroupViewActivity$14 fireChatViewActivity$14, String str, String str2) {
        this.this$1 = fireChatViewActivity$14;
        this.val$encData = str;
        this.val$type = str2;
    }

    public final void run() {
        try {
            UploadResponse uploadResponse = new Gson().fromJson(GzipUtils.decrypt(this.val$encData), UploadResponse.class);
            this.this$1.this$0.tools.stopLoading();
            // Nothing is added when the response is null or its image array is null or empty. With
            // three entries and a non-empty recentId, addDocMsgFirebase runs three times with the
            // same type.
            if (uploadResponse != null && uploadResponse.getImageArray() != null && !uploadResponse.getImageArray().isEmpty()) {
                for (int i = 0; i < uploadResponse.getImageArray().size(); i++) {
                    if (this.this$1.this$0.recentId != null && !this.this$1.this$0.recentId.isEmpty()) {
                        this.this$1.this$0.addDocMsgFirebase("", uploadResponse.getImageArray().get(i), this.val$type);
                    }
                }
            }
        } catch (Exception e) {
            // Any decoding or parsing failure is rethrown unchecked, so it propagates out of run
            // on the thread executing it.
            throw new RuntimeException(e);
        }
    }
}

/*
 * Runnable that handles an upload response by decrypting the payload with GzipUtils and parsing it
 * into UploadResponse with Gson. It then stops the loading indicator and posts one image message
 * per returned image through the activity's addDocMsgFirebase.
 */
package com.caldetec.fireChat;

import com.caldetec.chat.adaptor.ChatImageHelper;
import com.caldetec.networkResponce.UploadResponse;
import com.caldetec.utils.GzipUtils;
import com.caldetec.utils.VariableBag;
import com.google.gson.Gson;

class FireChatGroupViewActivity$13$1 implements Runnable {
    final FireChatGroupViewActivity$13 this$1;
    final String val$encData;

    FireChatGroupViewActivity$13$1(FireChatGroupViewActivity$13 fireChatViewActivity$13, String str) {
        this.this$1 = fireChatViewActivity$13;
        this.val$encData = str;
    }

    public final void run() {
        try {
            UploadResponse uploadResponse = new Gson().fromJson(GzipUtils.decrypt(this.val$encData), UploadResponse.class);
            this.this$1.this$0.tools.stopLoading();
            // A null response, null array or empty array ends the run with no message sent, after
            // the loader is already stopped.
            if (uploadResponse != null && uploadResponse.getImageArray() != null && uploadResponse.getImageArray().size() > 0) {
                for (int i = 0; i < uploadResponse.getImageArray().size(); i++) {
                    // Checked again for each image: while recentId is null or empty, nothing is
                    // sent.
                    if (this.this$1.this$0.recentId != null && !this.this$1.this$0.recentId.isEmpty()) {
                        // Index i pairs the i-th uploaded image with the i-th entry of val$paths.
                        // For example, two returned images send paths[0] with image 0 and paths[1]
                        // with image 1, so val$paths must hold at least as many entries as the
                        // image array.
                        this.this$1.this$0.addDocMsgFirebase(this.this$1.val$paths.get(i).getImgeMsg(), uploadResponse.getImageArray().get(i), VariableBag.MSG_TYPE_IMAGE);
                    }
                }
            }
        } catch (Exception e) {
            // Decrypt and parse failures leave run as an unchecked exception.
            throw new RuntimeException(e);
        }
    }
}

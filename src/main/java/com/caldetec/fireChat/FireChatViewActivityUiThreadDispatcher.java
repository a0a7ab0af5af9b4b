/*
 * Runs one piece of UI work chosen by classId, using a captured target and a value whose type
 * depends on the id. Loaded message lists go to the chat screens. Emoji responses are grouped into
 * tabs and saved to preferences before the emoji view is built. Group profile results are
 * decrypted and parsed, then either update the group or are shown as a toast.
 */
package com.caldetec.fireChat;

import com.caldetec.helper.EmojiHelper;
import com.caldetec.networkResponce.CommonResponse;
import com.caldetec.networkResponce.EmojiResponse;
import com.caldetec.utils.GzipUtils;
import com.caldetec.utils.Tools;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;

import rx.Observable;

public final class FireChatViewActivityUiThreadDispatcher implements Runnable {
    public final int classId;
    public final Object capturedTarget;
    /**
     * Holds a message list for id 0 and the default, an EmojiResponse for 1 and 2, a Throwable for
     * 3, an encrypted response string for 4 and a plain string for 5.
     */
    public final Serializable value;

    public FireChatViewActivityUiThreadDispatcher(Object obj, Serializable serializable, int i) {
        this.classId = i;
        this.capturedTarget = obj;
        this.value = serializable;
    }

    @Override
    public final void run() {
        switch (this.classId) {
            case 0:
                FireChatViewActivity.onMessagesLoaded((FireChatViewActivity) this.capturedTarget, (ArrayList) this.value);
                return;
            case 1: {
                FireChatGroupViewActivity$6 subscriber = (FireChatGroupViewActivity$6) this.capturedTarget;
                EmojiResponse emojiResponse = (EmojiResponse) this.value;
                new Gson().toJson(emojiResponse);
                ArrayList<EmojiHelper> emojiHelperList = new ArrayList<>();
                // Group the emoji categories and collect them into the helper list
                Observable.from(emojiResponse.getEmojiCategory())
                        .groupBy(new FireChatViewActivityCallbackDispatcher(6))
                        .subscribe(new FireChatViewActivityEmojiGroupAction(emojiHelperList, 1));
                // The grouped tabs are saved under the key emojiHelperList before initEmojiView
                // runs, so the preference is written by the time the view is built.
                subscriber.this$0.preferenceManager.setArrayListModelEmojiHelper("emojiHelperList", emojiHelperList);
                subscriber.this$0.initEmojiView();
                return;
            }
            case 2: {
                FireChatViewActivity$18 subscriber = (FireChatViewActivity$18) this.capturedTarget;
                EmojiResponse emojiResponse = (EmojiResponse) this.value;
                new Gson().toJson(emojiResponse);
                ArrayList<EmojiHelper> emojiHelperList = new ArrayList<>();
                // groupBy keys each EmojiCategory by its group through the dispatcher's call
                // method, and the action with id 0 receives each group along with emojiHelperList.
                // For example, categories with groups A, A, B give two groups, A then B.
                Observable.from(emojiResponse.getEmojiCategory())
                        .groupBy(new FireChatViewActivityCallbackDispatcher(9))
                        .subscribe(new FireChatViewActivityEmojiGroupAction(emojiHelperList, 0));
                subscriber.this$0.preferenceManager.setArrayListModelEmojiHelper("emojiHelperList", emojiHelperList);
                subscriber.this$0.initEmojiView();
                return;
            }
            case 3: {
                GroupProfileActivity$5 subscriber = (GroupProfileActivity$5) this.capturedTarget;
                Throwable throwable = (Throwable) this.value;
                // Shows the error's localized message as a toast.
                Tools.toast(subscriber.this$0, throwable.getLocalizedMessage(), 1);
                return;
            }
            case 4: {
                GroupProfileActivity$5 subscriber = (GroupProfileActivity$5) this.capturedTarget;
                String encryptedResponse = (String) this.value;
                try {
                    // GzipUtils decrypts the value before Gson maps it to CommonResponse; a null
                    // status would throw inside the try.
                    CommonResponse commonResponse = new Gson().fromJson(GzipUtils.decrypt(encryptedResponse), CommonResponse.class);
                    // A status of 200 updates the group with the stored group name and the message
                    // returned by the server. Any other status shows that message as a toast.
                    if (commonResponse.getStatus().equalsIgnoreCase("200")) {
                        GroupProfileActivity activity = subscriber.this$0;
                        activity.updateGroupToFirebase(activity.strGrouName, commonResponse.getMessage());
                    } else {
                        Tools.toast(subscriber.this$0, commonResponse.getMessage(), 1);
                    }
                    return;
                } catch (Exception e) {
                    // Any exception from decrypting, parsing or the update is rethrown unchecked,
                    // so it reaches the thread this Runnable runs on.
                    throw new RuntimeException(e);
                }
            }
            case 5:
                // Passes the string value to the recent-chat screen's click handler.
                ChatRecentMainActivity.onRecentChatClick((ChatRecentMainActivity) this.capturedTarget, (String) this.value);
                return;
            default:
                // Any id outside 0 to 5 delivers a loaded message list to the group chat screen.
                FireChatGroupViewActivity.onMessagesLoaded((FireChatGroupViewActivity) this.capturedTarget, (ArrayList) this.value);
                return;
        }
    }
}

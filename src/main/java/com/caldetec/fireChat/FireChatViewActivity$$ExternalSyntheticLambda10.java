package com.caldetec.fireChat;

import com.caldetec.fireChat.model.ChatData;
import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Success callback carrying the activity, a string and a chat item. Id 0 and any other id pick
 * between two FireChatViewActivity handlers.
 */
public final class FireChatViewActivity$$ExternalSyntheticLambda10 implements OnSuccessListener {
    public final int classId;
    public final FireChatViewActivity f$0;
    public final String f$1;
    public final ChatData f$2;

    public FireChatViewActivity$$ExternalSyntheticLambda10(FireChatViewActivity fireChatViewActivity, String str, ChatData chatData, int i) {
        this.classId = i;
        this.f$0 = fireChatViewActivity;
        this.f$1 = str;
        this.f$2 = chatData;
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        switch (this.classId) {
            case 0:
                // Void has no instances, so the cast only forwards null.
                FireChatViewActivity.onReadMessageSaved(this.f$0, this.f$1, this.f$2, (Void) obj);
                return;
            default:
                FireChatViewActivity.onReadRecentSaved(this.f$0, this.f$1, this.f$2, (Void) obj);
                return;
        }
    }
}

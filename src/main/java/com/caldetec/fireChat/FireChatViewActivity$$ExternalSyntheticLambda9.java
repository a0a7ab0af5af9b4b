package com.caldetec.fireChat;

import androidx.appcompat.app.AppCompatActivity;

import com.caldetec.fireChat.model.ChatData;
import com.google.android.gms.tasks.OnSuccessListener;

public final class FireChatViewActivity$$ExternalSyntheticLambda9 implements OnSuccessListener {
    public final int classId;
    public final AppCompatActivity f$0;
    public final String f$1;
    public final String f$2;
    public final ChatData f$3;

    /**
     * The group constructor always sets id 2. Its handler receives the first string, then the chat
     * item, then the second string.
     */
    public FireChatViewActivity$$ExternalSyntheticLambda9(FireChatGroupViewActivity fireChatGroupViewActivity, String str, ChatData chatData, String str2) {
        this.classId = 2;
        this.f$0 = fireChatGroupViewActivity;
        this.f$1 = str;
        this.f$3 = chatData;
        this.f$2 = str2;
    }

    /**
     * An id other than 0 or 1 here would reach the group handler and fail the cast to
     * FireChatGroupViewActivity.
     */
    public FireChatViewActivity$$ExternalSyntheticLambda9(FireChatViewActivity fireChatViewActivity, String str, String str2, ChatData chatData, int i) {
        this.classId = i;
        this.f$0 = fireChatViewActivity;
        this.f$1 = str;
        this.f$2 = str2;
        this.f$3 = chatData;
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        switch (this.classId) {
            case 0:
                FireChatViewActivity.onRecentSaved((FireChatViewActivity) this.f$0, this.f$1, this.f$2, this.f$3, (Void) obj);
                return;
            case 1:
                FireChatViewActivity.onMemberRecentSaved((FireChatViewActivity) this.f$0, this.f$1, this.f$2, this.f$3, (Void) obj);
                return;
            default:
                // The group handler takes the chat item before the second string, unlike the
                // one-to-one handlers.
                FireChatGroupViewActivity.onContactMessageSaved((FireChatGroupViewActivity) this.f$0, this.f$1, this.f$3, this.f$2, (Void) obj);
                return;
        }
    }
}

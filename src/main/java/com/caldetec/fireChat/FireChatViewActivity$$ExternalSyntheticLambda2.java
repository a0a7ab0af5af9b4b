package com.caldetec.fireChat;

import android.view.View;

/**
 * Click listener for FireChatViewActivity. The id fixed at construction decides which of four
 * handlers receives the clicked view.
 */
public final class FireChatViewActivity$$ExternalSyntheticLambda2 implements View.OnClickListener {
    public final int classId;
    public final FireChatViewActivity f$0;

    public FireChatViewActivity$$ExternalSyntheticLambda2(FireChatViewActivity fireChatViewActivity, int i) {
        this.classId = i;
        this.f$0 = fireChatViewActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Ids outside 0 to 2 all reach the default handler.
        switch (this.classId) {
            case 0:
                FireChatViewActivity.onBackClick(this.f$0, view);
                return;
            case 1:
                FireChatViewActivity.onUserPicClick(this.f$0, view);
                return;
            case 2:
                FireChatViewActivity.onUserNameClick(this.f$0, view);
                return;
            default:
                FireChatViewActivity.onKeyboardToggleClick(this.f$0, view);
                return;
        }
    }
}

/*
 * Routes two kinds of callback through one object. A swipe on a message calls the activity's
 * showQuotedMessage with the swiped position. An activity result is sent by classId to one of six
 * static handlers on ChatViewGroupActivity. The id is fixed at construction, so each result
 * launcher needs its own instance built with the matching id, while showReplyUI ignores the id.
 */
package com.caldetec.chat;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.caldetec.chat.messageSwipe.SwipeControllerActions;

/**
 * One object serves two roles: swipe-to-reply and activity results.
 */
public final class ChatViewGroupActivityCallbackDispatcher implements SwipeControllerActions, ActivityResultCallback {
    public final int classId;
    public final ChatViewGroupActivity activity;

    public ChatViewGroupActivityCallbackDispatcher(ChatViewGroupActivity chatViewGroupActivity, int i) {
        this.classId = i;
        this.activity = chatViewGroupActivity;
    }

    @Override
    public final void showReplyUI(int i) {
        this.activity.showQuotedMessage(i);
    }

    @Override
    public final void onActivityResult(Object obj) {
        // Ids 1 to 5 each have their own result handler; 0 and any other id share the default one.
        switch (this.classId) {
            case 1:
                // The cast throws ClassCastException if the delivered object is not an
                // ActivityResult, so only launchers whose result type is ActivityResult may use
                // this callback.
                ChatViewGroupActivity.onCameraResult(this.activity, (ActivityResult) obj);
                return;
            case 2:
                ChatViewGroupActivity.onGalleryPickResult(this.activity, (ActivityResult) obj);
                return;
            case 3:
                ChatViewGroupActivity.onDocumentResult(this.activity, (ActivityResult) obj);
                return;
            case 4:
                ChatViewGroupActivity.onLocationResult(this.activity, (ActivityResult) obj);
                return;
            case 5:
                ChatViewGroupActivity.onContactPickResult(this.activity, (ActivityResult) obj);
                return;
            default:
                ChatViewGroupActivity.onFileViewerResult(this.activity, (ActivityResult) obj);
                return;
        }
    }
}

/*
 * Routes confirm-dialog clicks, swipe-to-reply and activity results from the one-to-one chat
 * screen to ChatViewActivity's static handlers. The id given at construction picks the handler,
 * and both switches read that same id.
 */
package com.caldetec.chat;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.caldetec.chat.messageSwipe.SwipeControllerActions;
import com.caldetec.utils.FincasysDialog;

public final class ChatViewActivityCallbackDispatcher implements FincasysDialog.FincasysDialogListener, SwipeControllerActions, ActivityResultCallback {
    public final int classId;
    public final ChatViewActivity activity;

    public ChatViewActivityCallbackDispatcher(ChatViewActivity chatViewActivity, int classId) {
        this.classId = classId;
        this.activity = chatViewActivity;
    }

    /**
     * Id 0 confirms an unblock before sending and id 7 before attaching; any other id runs the
     * block-menu confirm.
     */
    public final void onClick(FincasysDialog fincasysDialog) {
        switch (this.classId) {
            case 0:
                ChatViewActivity.onSendUnblockConfirmClick(this.activity, fincasysDialog);
                return;
            case 7:
                ChatViewActivity.onAttachmentUnblockConfirmClick(this.activity, fincasysDialog);
                return;
            default:
                ChatViewActivity.onBlockMenuConfirmClick(this.activity, fincasysDialog);
                return;
        }
    }

    /**
     * Same for every id: the swiped row's position becomes the quoted message.
     */
    public final void showReplyUI(int position) {
        this.activity.showQuotedMessage(position);
    }

    /**
     * Ids 2 to 5 handle camera, gallery, document and location results, and any other id is
     * treated as a contact pick. The cast assumes the result is an ActivityResult.
     */
    public final void onActivityResult(Object result) {
        switch (this.classId) {
            case 2:
                ChatViewActivity.onCameraResult(this.activity, (ActivityResult) result);
                return;
            case 3:
                ChatViewActivity.onGalleryPickResult(this.activity, (ActivityResult) result);
                return;
            case 4:
                ChatViewActivity.onDocumentResult(this.activity, (ActivityResult) result);
                return;
            case 5:
                ChatViewActivity.onLocationResult(this.activity, (ActivityResult) result);
                return;
            default:
                ChatViewActivity.onContactPickResult(this.activity, (ActivityResult) result);
                return;
        }
    }
}

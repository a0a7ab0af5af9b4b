/*
 * Routes a Play Services task failure to a static handler picked by an integer id fixed at
 * construction. Each write registers its own instance with an id that names the failed step. For
 * example, GroupProfileActivity.updateGroupToFirebase passes 27, which matches no case and so
 * falls to the default, onGroupNameUpdateFailure. An id must be chosen to match the handler its
 * caller expects, since nothing else ties the two together.
 */
package com.caldetec.fireChat;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Failure callback for Play Services tasks. It holds only an id, so each handler receives the
 * exception alone and no activity reference.
 */
public final class FireChatViewActivityWriteFailureListener implements OnFailureListener {
    /**
     * Chooses the handler in onFailure; it stays the same for the listener's lifetime.
     */
    public final int classId;

    /**
     * Any int is accepted, and an id the switch does not list goes to the default branch.
     */
    public FireChatViewActivityWriteFailureListener(int i) {
        this.classId = i;
    }

    @Override
    public final void onFailure(Exception exc) {
        // Ids 0 and 10 to 26 go to FireChatViewActivity handlers and 4 to 9 to
        // FireChatGroupViewActivity. Any id above 26 goes to GroupProfileActivity.
        switch (this.classId) {
            case 0:
                FireChatViewActivity.onTextMessageFailure(exc);
                return;
            // Ids 1 to 3 call no handler: the exception's message is read and goes no further.
            case 1:
                exc.getLocalizedMessage();
                return;
            case 2:
                exc.getLocalizedMessage();
                return;
            case 3:
                exc.getLocalizedMessage();
                return;
            // Ids 4 to 7 follow the group chat's message kinds: image, file, location, contact.
            case 4:
                FireChatGroupViewActivity.onImageMessageFailure(exc);
                return;
            case 5:
                FireChatGroupViewActivity.onFileMessageFailure(exc);
                return;
            case 6:
                FireChatGroupViewActivity.onLocationMessageFailure(exc);
                return;
            case 7:
                FireChatGroupViewActivity.onContactMessageFailure(exc);
                return;
            // Ids 8 and 9 are the group's mute and unmute writes.
            case 8:
                FireChatGroupViewActivity.onGroupMuteFailure(exc);
                return;
            case 9:
                FireChatGroupViewActivity.onGroupUnmuteFailure(exc);
                return;
            // Ids 10 and 11 pair with id 0 for a text message: the recent entry, then the member's
            // recent entry.
            case 10:
                FireChatViewActivity.onTextRecentFailure(exc);
                return;
            case 11:
                FireChatViewActivity.onTextMemberRecentFailure(exc);
                return;
            // From 12 the one-to-one ids come in threes per message kind: the message write, its
            // recent entry, then the member's recent entry, as in 12 to 14 for images.
            case 12:
                FireChatViewActivity.onImageMessageFailure(exc);
                return;
            case 13:
                FireChatViewActivity.onImageRecentFailure(exc);
                return;
            case 14:
                FireChatViewActivity.onImageMemberRecentFailure(exc);
                return;
            case 15:
                FireChatViewActivity.onFileMessageFailure(exc);
                return;
            case 16:
                FireChatViewActivity.onFileRecentFailure(exc);
                return;
            case 17:
                FireChatViewActivity.onFileMemberRecentFailure(exc);
                return;
            case 18:
                FireChatViewActivity.onLocationMessageFailure(exc);
                return;
            case 19:
                FireChatViewActivity.onLocationRecentFailure(exc);
                return;
            case 20:
                FireChatViewActivity.onLocationMemberRecentFailure(exc);
                return;
            case 21:
                FireChatViewActivity.onContactMessageFailure(exc);
                return;
            case 22:
                FireChatViewActivity.onContactRecentFailure(exc);
                return;
            case 23:
                FireChatViewActivity.onContactMemberRecentFailure(exc);
                return;
            case 24:
                // Ids 24 to 26 are the same three steps for marking a message read.
                FireChatViewActivity.onReadMessageFailure(exc);
                return;
            case 25:
                FireChatViewActivity.onReadRecentFailure(exc);
                return;
            case 26:
                FireChatViewActivity.onReadMemberRecentFailure(exc);
                return;
            default:
                GroupProfileActivity.onGroupNameUpdateFailure(exc);
                return;
        }
    }
}

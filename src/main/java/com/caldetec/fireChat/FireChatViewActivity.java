/*
 * Runs a one-to-one chat screen: onViewReady wires the result launchers, the click handlers and
 * the message listener. addDocMsgFirebase builds each message and passes it to write, which stores
 * the message and both users' recent entries in three separate Firebase writes, then sends a push.
 * Picked photos, gallery images and files go through upload, whose reply yields one message per
 * returned URL, while places and contacts go to onPlaceResult and onContactResult. Incoming
 * snapshots pass through onDataChange, which marks the member's unread messages before the list
 * goes to the UI thread. Most static methods are targets of dispatcher classes chosen by an
 * integer id, so a change to an id or one of these methods must be made in both places.
 */
package com.caldetec.fireChat;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.recyclerview.widget.ItemTouchHelper;

import com.android.volley.VolleyError;
import com.caldetec.R;
import com.caldetec.chat.BottomSheetMenuPickFragment;
import com.caldetec.chat.messageSwipe.MessageSwipeController;
import com.caldetec.fireChat.model.ChatData;
import com.caldetec.fireChat.model.ChatUser;
import com.caldetec.memberProfile.NewMemberDetailsActivity;
import com.caldetec.networkResponce.EmojiResponse;
import com.caldetec.networkResponce.UploadResponse;
import com.caldetec.utils.FincasysDialog;
import com.caldetec.utils.GzipUtils;
import com.caldetec.utils.Tools;
import com.caldetec.utils.VariableBag;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.Gson;

import java.util.ArrayList;

import rx.Subscriber;

// A Firebase chat with the member recentId under messages/<lower id>_<higher id>, kept in both users' recent
// lists and pushed to the member's topic; the member's messages are marked read as they show.
public class FireChatViewActivity extends FireChatBaseActivity {

    // Kinds of write: text, image, file, location, contact, read mark; each writes the message and both
    // recent entries, with these failure listener ids.
    static final String KINDS = "01245";
    /**
     * Three ids per kind are read at kind * 3, kind * 3 + 1 and kind * 3 + 2. For kind 3 (msgType
     * "4") that gives 18, 19 and 20, and for the read mark, kind 5, it gives 24, 25 and 26. The
     * array needs all 18 entries for kind 5 to stay in range.
     */
    static final int[] FAILURES = {0, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26};

    @Override
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        super.onViewReady(savedInstanceState, intent);
        // Callback ids 0 to 4 select the photo, gallery, file, location and contact result
        // handlers, in the same order as the launchers passed to the attachment sheet below.
        waitResultForPhoto = launcher(new FireChatViewActivityPickResultCallback(this, 0));
        waitResultForGallery = launcher(new FireChatViewActivityPickResultCallback(this, 1));
        waitResultForFile = launcher(new FireChatViewActivityPickResultCallback(this, 2));
        waitResultForPlace = launcher(new FireChatViewActivityPickResultCallback(this, 3));
        waitResultForContact = launcher(new FireChatViewActivityPickResultCallback(this, 4));
        // Dispatcher ids 0 to 3 select the back, user picture, user name and keyboard toggle
        // handlers; the toggle is also the default branch.
        findViewById(R.id.back).setOnClickListener(new FireChatViewActivityClickDispatcher(this, 0));
        findViewById(R.id.cir_user_pic).setOnClickListener(new FireChatViewActivityClickDispatcher(this, 1));
        findViewById(R.id.user_name).setOnClickListener(new FireChatViewActivityClickDispatcher(this, 2));
        iv_keyboard_icon.setOnClickListener(new FireChatViewActivityClickDispatcher(this, 3));
        findViewById(R.id.iv_btn_send).setOnClickListener(v -> sendTyped());
        findViewById(R.id.imgAttachment).setOnClickListener(v -> new BottomSheetMenuPickFragment(VariableBag.VIP_TYPE, waitResultForPhoto, waitResultForGallery,
                waitResultForFile, waitResultForPlace, waitResultForContact, null).show(getSupportFragmentManager(), "add_photo_dialog_fragment"));
        // Layout listener id 0 routes each global layout pass to onMainLayoutChange on this
        // activity.
        mainLayout.getViewTreeObserver().addOnGlobalLayoutListener(new FireChatViewActivityKeyboardLayoutListener(this, 0));
        new ItemTouchHelper(new MessageSwipeController(this, new FireChatViewActivity$1())).attachToRecyclerView(recy_chat_quotation);
        // Both users must build the same key, so the id that is smaller by String.compareTo goes
        // first. With myId "12" and recentId "7", "12" sorts first by character, so the key is
        // "12_7", not "7_12".
        listen(myId.compareTo(recentId) < 0 ? myId + "_" + recentId : recentId + "_" + myId);
        initEmojiView();
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        ArrayList<ChatData> list = read(snapshot);
        for (ChatData chat : list) {
            // Only the member's messages still at status "0" are changed; the user's own messages
            // and those already at "1" are not rewritten.
            if (!myId.equals(chat.senderId) && "0".equals(chat.msgStatus)) {
                chat.msgStatus = "1";
                // Kind 5 rewrites the whole message and both recent entries, not only the status
                // field.
                write(chat, 5);
            }
        }
        // The list is posted after the in-memory marks are set, so the items shown already carry
        // status "1".
        runOnUiThread(new FireChatViewActivityUiThreadDispatcher(this, list, 0));
    }

    @Override
    Subscriber<EmojiResponse> emojiSubscriber() {
        return new FireChatViewActivity$18(this);
    }

    @Override
    public void addDocMsgFirebase(String text, String fileUrl, String msgType) {
        ChatData chat = newChat(text, fileUrl, msgType);
        // KINDS.indexOf turns the type into a kind: "0", "1" and "2" map to 0 to 2, "4" to 3 and
        // "5" to 4. msgType must be one of these characters, because the index picks listeners and
        // failure ids in write.
        write(chat, KINDS.indexOf(msgType));
        // Firebase setValue completes asynchronously, so the push goes out as soon as the writes
        // start and does not wait for them to succeed.
        sendPush(chat, 0);
    }

    void write(ChatData chat, int kind) {
        DatabaseReference recent = FirebaseDatabase.getInstance().getReference("recent");
        // All six success listeners are built on every call, but only written[kind] is attached;
        // its order must match the kind numbering, with index 5 for the read mark.
        OnSuccessListener[] written = {new FireChatViewActivityTextSavedListener(this, chat, 0), new FireChatViewActivity$12(chat),
                new FireChatViewActivity$13(chat), new FireChatViewActivity$15(chat), new FireChatViewActivity$16(chat),
                new FireChatViewActivityReadSavedListener(this, chat.chatId, chat, 0)};
        messages.child(chat.chatId).setValue(chat).addOnSuccessListener(written[kind])
                .addOnFailureListener(new FireChatViewActivityWriteFailureListener(FAILURES[kind * 3]));
        // The sender's recent entry records the member; a read mark attaches the read listener
        // with id 1 here instead of the usual success dispatcher.
        recent.child(myId).child(recentId).setValue(new ChatUser(recentId, userName, false))
                .addOnSuccessListener(kind == 5 ? new FireChatViewActivityReadSavedListener(this, recentId, chat, 1)
                        : new FireChatViewActivitySuccessDispatcher(this, myId, recentId, chat, 0))
                .addOnFailureListener(new FireChatViewActivityWriteFailureListener(FAILURES[kind * 3 + 1]));
        // The member's recent entry stores this user's own data. Each of the three writes succeeds
        // or fails on its own, so one can land while another fails.
        recent.child(recentId).child(myId).setValue(userMyData)
                .addOnSuccessListener(new FireChatViewActivitySuccessDispatcher(this, recentId, myId, chat, 1))
                .addOnFailureListener(new FireChatViewActivityWriteFailureListener(FAILURES[kind * 3 + 2]));
    }

    void upload(String msgType) {
        // Images are uploaded with null and other types with VariableBag.partsFilePick. Both the
        // reply and any error are moved to the UI thread before the loader is stopped or a dialog
        // is shown.
        upload(msgType.equals(VariableBag.MSG_TYPE_IMAGE) ? null : VariableBag.partsFilePick).subscribe(encData -> runOnUiThread(() -> {
            tools.stopLoading();
            try {
                // Each URL in the decrypted reply becomes its own message with empty text. A
                // decrypt or parse error, or a null reply or URL array, throws inside the try and
                // is reported through uploadFailed.
                for (String url : new Gson().fromJson(GzipUtils.decrypt(encData), UploadResponse.class).getImageArray()) addDocMsgFirebase("", url, msgType);
            } catch (Exception e) {
                uploadFailed(e);
            }
        }), throwable -> runOnUiThread(() -> uploadFailed(throwable)));
    }

    void uploadFailed(Throwable throwable) {
        // Stopping the loader here too means both failure paths of upload end with it stopped.
        tools.stopLoading();
        FincasysDialog dialog = new FincasysDialog(this, 1);
        dialog.setTitleText(preferenceManager.getJSONKeyStringObject("error")).setContentText(throwable.getLocalizedMessage())
                .setConfirmText(preferenceManager.getJSONKeyStringObject("ok"));
        // Confirm id 8 reaches onUploadErrorConfirmClick, which dismisses the dialog.
        dialog.setConfirmClickListener(new FireChatViewActivityCallbackDispatcher(8));
        dialog.show();
    }

    /**
     * Photo and gallery picks both upload as images; they are run by the onPicked runnables with
     * ids 0 and 1.
     */
    static void onPhotoPicked(FireChatViewActivity a) {
        a.upload(VariableBag.MSG_TYPE_IMAGE);
    }

    static void onGalleryPicked(FireChatViewActivity a) {
        a.upload(VariableBag.MSG_TYPE_IMAGE);
    }

    static void onFilePicked(FireChatViewActivity a) {
        a.upload(VariableBag.MSG_TYPE_FILE);
    }

    /**
     * These two handlers are the runnables with ids 3 and 4 that onKeyboardToggleClick passes to
     * onKeyboardIconClick.
     */
    static void onSwitchToEmoji(FireChatViewActivity a) {
        a.showEmojiPanel();
    }

    static void onSwitchToKeyboard(FireChatViewActivity a) {
        a.scrollToEnd();
    }

    /**
     * Reached through callback dispatcher id 0; the failure is only logged, and the message writes
     * are not undone.
     */
    static void onPushError(VolleyError e) {
        Tools.log("sendPush", "failed: " + e.getMessage());
    }

    static void onUploadErrorConfirmClick(FincasysDialog dialog) {
        dialog.dismiss();
    }

    static void onBackClick(FireChatViewActivity a, View v) {
        a.finish();
    }

    /**
     * Picture and name clicks open the same member screen with the "recidentId" extra, so a change
     * to that key must be made in both.
     */
    static void onUserPicClick(FireChatViewActivity a, View v) {
        a.startActivity(new Intent(a, NewMemberDetailsActivity.class).putExtra("recidentId", a.recentId));
    }

    static void onUserNameClick(FireChatViewActivity a, View v) {
        a.startActivity(new Intent(a, NewMemberDetailsActivity.class).putExtra("recidentId", a.recentId));
    }

    static void onKeyboardToggleClick(FireChatViewActivity a, View v) {
        a.onKeyboardIconClick(new FireChatViewActivityInputActionDispatcher(a, 3), new FireChatViewActivityInputActionDispatcher(a, 4));
    }

    /**
     * The eighteen failure loggers only log the localized message under a kind and a target label;
     * no write is retried here.
     */
    static void onTextMessageFailure(Exception e) {
        Tools.log("text message", e.getLocalizedMessage());
    }

    static void onTextRecentFailure(Exception e) {
        Tools.log("text recent", e.getLocalizedMessage());
    }

    static void onTextMemberRecentFailure(Exception e) {
        Tools.log("text memberRecent", e.getLocalizedMessage());
    }

    static void onImageMessageFailure(Exception e) {
        Tools.log("image message", e.getLocalizedMessage());
    }

    static void onImageRecentFailure(Exception e) {
        Tools.log("image recent", e.getLocalizedMessage());
    }

    static void onImageMemberRecentFailure(Exception e) {
        Tools.log("image memberRecent", e.getLocalizedMessage());
    }

    static void onFileMessageFailure(Exception e) {
        Tools.log("file message", e.getLocalizedMessage());
    }

    static void onFileRecentFailure(Exception e) {
        Tools.log("file recent", e.getLocalizedMessage());
    }

    static void onFileMemberRecentFailure(Exception e) {
        Tools.log("file memberRecent", e.getLocalizedMessage());
    }

    static void onLocationMessageFailure(Exception e) {
        Tools.log("location message", e.getLocalizedMessage());
    }

    static void onLocationRecentFailure(Exception e) {
        Tools.log("location recent", e.getLocalizedMessage());
    }

    static void onLocationMemberRecentFailure(Exception e) {
        Tools.log("location memberRecent", e.getLocalizedMessage());
    }

    static void onContactMessageFailure(Exception e) {
        Tools.log("contact message", e.getLocalizedMessage());
    }

    static void onContactRecentFailure(Exception e) {
        Tools.log("contact recent", e.getLocalizedMessage());
    }

    static void onContactMemberRecentFailure(Exception e) {
        Tools.log("contact memberRecent", e.getLocalizedMessage());
    }

    static void onReadMessageFailure(Exception e) {
        Tools.log("read message", e.getLocalizedMessage());
    }

    static void onReadRecentFailure(Exception e) {
        Tools.log("read recent", e.getLocalizedMessage());
    }

    static void onReadMemberRecentFailure(Exception e) {
        Tools.log("read memberRecent", e.getLocalizedMessage());
    }

    static void onMainLayoutChange(FireChatViewActivity a) {
        a.onLayout();
    }

    /**
     * Ids 0 to 2 give onPicked a runnable that leads to upload with the matching type; location
     * and contact results skip upload.
     */
    static void onPhotoResult(FireChatViewActivity a, ActivityResult r) {
        a.onPicked(r, new FireChatViewActivityInputActionDispatcher(a, 0));
    }

    static void onGalleryResult(FireChatViewActivity a, ActivityResult r) {
        a.onPicked(r, new FireChatViewActivityInputActionDispatcher(a, 1));
    }

    static void onFileResult(FireChatViewActivity a, ActivityResult r) {
        a.onPicked(r, new FireChatViewActivityInputActionDispatcher(a, 2));
    }

    static void onLocationResult(FireChatViewActivity a, ActivityResult r) {
        a.onPlaceResult(r);
    }

    static void onContactPickResult(FireChatViewActivity a, ActivityResult r) {
        a.onContactResult(r);
    }

    /**
     * Unlike the other save handlers here, which only log, this one makes a further server call
     * with a new $14 callback.
     */
    static void onTextMessageSaved(FireChatViewActivity a, ChatData chat, Void x) {
        a.notifyServer(chat, new FireChatViewActivity$14());
    }

    /**
     * Recent saves only log their two ids; the chat data and the Void result go unused.
     */
    static void onRecentSaved(FireChatViewActivity a, String s1, String s2, ChatData chat, Void x) {
        Tools.log("recent", s1 + " > " + s2);
    }

    static void onMemberRecentSaved(FireChatViewActivity a, String s1, String s2, ChatData chat, Void x) {
        Tools.log("recent", s1 + " > " + s2);
    }

    /**
     * Reached through ReadSavedListener id 0 with the message id, while onReadRecentSaved gets id
     * 1 with recentId; both only log.
     */
    static void onReadMessageSaved(FireChatViewActivity a, String id, ChatData chat, Void x) {
        Tools.log("read", id);
    }

    static void onReadRecentSaved(FireChatViewActivity a, String id, ChatData chat, Void x) {
        Tools.log("read", id);
    }

    static void onMessagesLoaded(FireChatViewActivity a, ArrayList<ChatData> list) {
        // The list is shown first so that the scroll reaches the newly shown last message.
        a.showMessages(list);
        a.scrollToEnd();
    }
}

/*
 * onViewReady first lets the base set the ids and views. It then registers six result launchers,
 * wires clicks, the layout listener and swipe handling, and watches this user's silent entry to
 * keep isMute current, before calling listen. Most behaviour sits in the static on... methods,
 * which dispatcher classes such as FireChatGroupViewActivityInputActionDispatcher call with this
 * activity and any result value. Each message is written under its push key, gets a per-type
 * success and failure listener, and is pushed to the topic at once.
 */
package com.caldetec.fireChat;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.recyclerview.widget.ItemTouchHelper;

import com.android.volley.VolleyError;
import com.caldetec.R;
import com.caldetec.askPermission.Permissions;
import com.caldetec.chat.adaptor.ChatImageHelper;
import com.caldetec.chat.messageSwipe.MessageSwipeController;
import com.caldetec.fireChat.fragment.AttachmentPickFragment;
import com.caldetec.fireChat.model.ChatData;
import com.caldetec.networkResponce.EmojiResponse;
import com.caldetec.utils.Tools;
import com.caldetec.utils.VariableBag;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.messaging.FirebaseMessaging;

import org.json.JSONObject;

import java.util.ArrayList;

import rx.Subscriber;

// A Firebase group chat under messages/<group id>, each message pushed to the group's topic; mute leaves the
// topic and puts the user on groups/<group id>/silent, unmute reverses both.
public class FireChatGroupViewActivity extends FireChatBaseActivity {

    AttachmentPickFragment bottomSheetDialog;
    /**
     * Mirrors whether this user's silent entry holds a value. The menu click reads it to choose
     * between mute and unmute.
     */
    public boolean isMute;

    @Override
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        // Has to run first, because it sets recentId, myId, the views and the adapter that
        // everything below uses.
        super.onViewReady(savedInstanceState, intent);
        // Each launcher gets a callback told apart only by its selector, 0 to 5, and all of them
        // are registered while the activity is being created.
        waitResultForGallery = launcher(new FireChatGroupViewActivityPickResultCallback(this, 0));
        waitResultForFile = launcher(new FireChatGroupViewActivityPickResultCallback(this, 1));
        waitResultForPlace = launcher(new FireChatGroupViewActivityPickResultCallback(this, 2));
        waitResultForContact = launcher(new FireChatGroupViewActivityPickResultCallback(this, 3));
        waitResultForPhoto = launcher(new FireChatGroupViewActivityPickResultCallback(this, 4));
        launcher(new FireChatGroupViewActivityPickResultCallback(this, 5));
        // Through the click dispatcher, selector 0 reaches onSendClick and any other value reaches
        // onAttachmentClick.
        findViewById(R.id.iv_btn_send).setOnClickListener(new FireChatGroupViewActivityClickDispatcher(this, 0));
        findViewById(R.id.imgAttachment).setOnClickListener(new FireChatGroupViewActivityClickDispatcher(this, 1));
        findViewById(R.id.back).setOnClickListener(v -> finish());
        findViewById(R.id.btn_more).setOnClickListener(new FireChatGroupViewActivity$2(this));
        // Input dispatcher selectors 2 and 3 run onSwitchToEmoji and onSwitchToKeyboard once the
        // base class's 200 ms delay has passed.
        iv_keyboard_icon.setOnClickListener(v -> onKeyboardIconClick(new FireChatGroupViewActivityInputActionDispatcher(this, 2),
                new FireChatGroupViewActivityInputActionDispatcher(this, 3)));
        mainLayout.getViewTreeObserver().addOnGlobalLayoutListener(new FireChatViewActivityKeyboardLayoutListener(this, 1));
        new ItemTouchHelper(new MessageSwipeController(this, new FireChatViewActivityCallbackDispatcher(3))).attachToRecyclerView(recy_chat_quotation);
        // Any non-null Boolean, true or false, counts as muted. Only a missing value means
        // unmuted, which is the state removeValue leaves behind.
        silent(myId).addValueEventListener(s -> isMute = s.getValue(Boolean.class) != null);
        // Must come before any send, because newChat takes its keys from the reference that this
        // sets.
        listen(recentId);
        initEmojiView();
    }

    /**
     * Resolves to groups/<recentId>/silent/<id>, so it needs recentId and is only valid after
     * super.onViewReady.
     */
    DatabaseReference silent(String userChatId) {
        return FirebaseDatabase.getInstance().getReference("groups").child(recentId).child("silent").child(userChatId);
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        // The list is read at once, then posted to the UI thread through the dispatcher with
        // selector 6.
        runOnUiThread(new FireChatViewActivityUiThreadDispatcher(this, read(snapshot), 6));
    }

    @Override
    Subscriber<EmojiResponse> emojiSubscriber() {
        return new FireChatGroupViewActivity$6(this);
    }

    @Override
    public void addDocMsgFirebase(String text, String fileUrl, String msgType) {
        ChatData chat = newChat(text, fileUrl, msgType);
        Task<Void> task = messages.child(chat.chatId).setValue(chat);
        // The type is compared with equals against the VariableBag constants. Any type other than
        // the four named ones takes the last branch.
        if (msgType.equals(VariableBag.MSG_TYPE_TEXT)) {
            task.addOnSuccessListener(new FireChatViewActivityTextSavedListener(this, chat, 1)).addOnFailureListener(new FireChatGroupViewActivity$11());
        } else if (msgType.equals(VariableBag.MSG_TYPE_IMAGE)) {
            task.addOnSuccessListener(new FireChatGroupViewActivity$8(chat)).addOnFailureListener(new FireChatViewActivityWriteFailureListener(4));
        } else if (msgType.equals(VariableBag.MSG_TYPE_LOCATION)) {
            task.addOnSuccessListener(new FireChatGroupViewActivitySuccessDispatcher(chat, 2)).addOnFailureListener(new FireChatViewActivityWriteFailureListener(6));
        } else if (msgType.equals(VariableBag.MSG_TYPE_CONTACT)) {
            task.addOnSuccessListener(new FireChatViewActivitySuccessDispatcher(this, myId, chat, recentId)).addOnFailureListener(new FireChatViewActivityWriteFailureListener(7));
        } else {
            task.addOnSuccessListener(new FireChatGroupViewActivity$10(chat)).addOnFailureListener(new FireChatViewActivityWriteFailureListener(5));
        }
        // The push is queued as soon as the write starts, not after it succeeds. Its error
        // callback uses selector 2.
        sendPush(chat, 2);
    }

    public void subscribeToTopic(String topic) {
        // Subscribing adds this device to a topic like the /topics/<recentId> one that sendPush
        // targets. Success is only logged.
        FirebaseMessaging.getInstance().subscribeToTopic(topic).addOnSuccessListener(new FireChatGroupViewActivitySuccessDispatcher(topic, 0));
    }

    public void unSubscribeToTopic(String topic) {
        FirebaseMessaging.getInstance().unsubscribeFromTopic(topic).addOnSuccessListener(new FireChatGroupViewActivitySuccessDispatcher(topic, 1));
    }

    public void addIdToSilentArrayFCM(String userChatId) {
        // Writes true at the member's silent entry, which the isMute listener then reads as muted.
        silent(userChatId).setValue(true).addOnSuccessListener(new FireChatGroupViewActivityMuteSuccessListener(this, userChatId, 0))
                .addOnFailureListener(new FireChatViewActivityWriteFailureListener(8));
    }

    public void removeIdToSilentArrayFCM(String userChatId) {
        // Removing the entry, rather than writing false, is what turns isMute off, since any
        // stored value counts as muted.
        silent(userChatId).removeValue().addOnSuccessListener(new FireChatGroupViewActivityMuteSuccessListener(this, userChatId, 1))
                .addOnFailureListener(new FireChatViewActivityWriteFailureListener(9));
    }

    static void onPushReplyPosted(String reply) {
        Tools.log("sendPush", reply);
    }

    static void onPushErrorPosted(String error) {
        Tools.log("sendPush", "failed: " + error);
    }

    static void onSendClick(FireChatGroupViewActivity a, View v) {
        a.sendTyped();
    }

    static void onAttachmentClick(FireChatGroupViewActivity a, View v) {
        // Asks for storage read permission with the localized rationale string, handing
        // FireChatGroupViewActivity$12 to Permissions.check as the callback.
        Permissions.check(a, Manifest.permission.READ_EXTERNAL_STORAGE, a.getString(R.string.storege_per), new FireChatGroupViewActivity$12(a));
    }

    static void onImagesPicked(FireChatGroupViewActivity a) {
        // Each stored path is wrapped with an empty second field. upload(null) sends each stored
        // path as a compressed chat_doc[i], and $13 gets the reply along with these wrappers.
        ArrayList<ChatImageHelper> paths = new ArrayList<>();
        for (String path : a.filePathstemp) paths.add(new ChatImageHelper(path, ""));
        a.upload(null).subscribe(new FireChatGroupViewActivity$13(a, paths));
    }

    static void onFilePicked(FireChatGroupViewActivity a) {
        // Uses the shared part from VariableBag rather than the stored paths, and $14 gets the
        // file message type for the reply.
        a.upload(VariableBag.partsFilePick).subscribe(new FireChatGroupViewActivity$14(a, VariableBag.MSG_TYPE_FILE));
    }

    static void onSwitchToEmoji(FireChatGroupViewActivity a) {
        a.showEmojiPanel();
    }

    static void onSwitchToKeyboard(FireChatGroupViewActivity a) {
        a.scrollToEnd();
    }

    static void onMessagesShown(FireChatGroupViewActivity a) {
        a.scrollToEnd();
    }

    static void onGroupMuted(FireChatGroupViewActivity a, String userChatId, Void x) {
        Tools.toast(a, a.preferenceManager.getJSONKeyStringObject("group_muted"), VariableBag.SUCCESS);
    }

    static void onGroupUnmuted(FireChatGroupViewActivity a, String userChatId, Void x) {
        Tools.toast(a, a.preferenceManager.getJSONKeyStringObject("group_unmuted"), VariableBag.SUCCESS);
    }

    static void onTopicSubscribed(String topic, Void x) {
        Tools.log("subscribeToTopic", topic);
    }

    static void onTopicUnsubscribed(String topic, Void x) {
        Tools.log("unsubscribeFromTopic", topic);
    }

    static void onGalleryResult(FireChatGroupViewActivity a, ActivityResult r) {
        a.onPicked(r, new FireChatGroupViewActivityInputActionDispatcher(a, 0));
    }

    static void onFileResult(FireChatGroupViewActivity a, ActivityResult r) {
        a.onPicked(r, new FireChatGroupViewActivityInputActionDispatcher(a, 1));
    }

    static void onLocationResult(FireChatGroupViewActivity a, ActivityResult r) {
        a.onPlaceResult(r);
    }

    static void onContactPickResult(FireChatGroupViewActivity a, ActivityResult r) {
        a.onContactResult(r);
    }

    static void onPhotoResult(FireChatGroupViewActivity a, ActivityResult r) {
        // Camera results and extra image results use the same path as gallery results: selector 0
        // uploads every stored path as an image.
        a.onPicked(r, new FireChatGroupViewActivityInputActionDispatcher(a, 0));
    }

    static void onExtraImageResult(FireChatGroupViewActivity a, ActivityResult r) {
        a.onPicked(r, new FireChatGroupViewActivityInputActionDispatcher(a, 0));
    }

    static void onMessageSwiped(int position) {
        Tools.log("showReplyUI", String.valueOf(position));
    }

    static void onPushError(VolleyError e) {
        // String.valueOf turns a null message into "null" instead of throwing, and the log runs on
        // the main looper.
        new Handler(Looper.getMainLooper()).post(new FireChatGroupViewActivityPushLogRunnable(String.valueOf(e.getMessage()), 1));
    }

    static void onPushResponse(JSONObject response) {
        new Handler(Looper.getMainLooper()).post(new FireChatGroupViewActivityPushLogRunnable(response.toString(), 0));
    }

    static void onMessagesLoaded(FireChatGroupViewActivity a, ArrayList<ChatData> list) {
        a.showMessages(list);
        // The scroll is posted to the list so it runs after the new items are laid out. Selector 4
        // falls to the dispatcher's default, onMessagesShown.
        a.recy_chat_quotation.post(new FireChatGroupViewActivityInputActionDispatcher(a, 4));
    }

    static void onImageMessageFailure(Exception e) {
        Tools.log("addImageMsg", e.getLocalizedMessage());
    }

    static void onFileMessageFailure(Exception e) {
        Tools.log("addDocMsg", e.getLocalizedMessage());
    }

    static void onLocationMessageFailure(Exception e) {
        Tools.log("addLocationMsg", e.getLocalizedMessage());
    }

    static void onContactMessageFailure(Exception e) {
        Tools.log("addContactMsg", e.getLocalizedMessage());
    }

    static void onGroupMuteFailure(Exception e) {
        Tools.log("addIdToSilentArray", e.getLocalizedMessage());
    }

    static void onGroupUnmuteFailure(Exception e) {
        Tools.log("removeIdToSilentArray", e.getLocalizedMessage());
    }

    static void onMainLayoutChange(FireChatGroupViewActivity a) {
        a.onLayout();
    }

    static void onTextMessageSaved(FireChatGroupViewActivity a, ChatData chat, Void x) {
        // The server notification uses the message text as its body, and
        // FireChatGroupViewActivity$9 subscribes to the reply.
        a.notifyServer(chat, new FireChatGroupViewActivity$9());
    }

    static void onContactMessageSaved(FireChatGroupViewActivity a, String userChatId, ChatData chat, String groupId, Void x) {
        Tools.log("addContactMsg", userChatId + " > " + groupId);
    }
}

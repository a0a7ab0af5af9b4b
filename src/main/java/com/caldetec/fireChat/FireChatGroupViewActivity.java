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
    public boolean isMute;

    @Override
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        super.onViewReady(savedInstanceState, intent);
        waitResultForGallery = launcher(new FireChatGroupViewActivity$$ExternalSyntheticLambda6(this, 0));
        waitResultForFile = launcher(new FireChatGroupViewActivity$$ExternalSyntheticLambda6(this, 1));
        waitResultForPlace = launcher(new FireChatGroupViewActivity$$ExternalSyntheticLambda6(this, 2));
        waitResultForContact = launcher(new FireChatGroupViewActivity$$ExternalSyntheticLambda6(this, 3));
        waitResultForPhoto = launcher(new FireChatGroupViewActivity$$ExternalSyntheticLambda6(this, 4));
        launcher(new FireChatGroupViewActivity$$ExternalSyntheticLambda6(this, 5));
        findViewById(R.id.iv_btn_send).setOnClickListener(new FireChatGroupViewActivity$$ExternalSyntheticLambda2(this, 0));
        findViewById(R.id.imgAttachment).setOnClickListener(new FireChatGroupViewActivity$$ExternalSyntheticLambda2(this, 1));
        findViewById(R.id.back).setOnClickListener(v -> finish());
        findViewById(R.id.btn_more).setOnClickListener(new FireChatGroupViewActivity$2(this));
        iv_keyboard_icon.setOnClickListener(v -> onKeyboardIconClick(new FireChatGroupViewActivity$$ExternalSyntheticLambda3(this, 2),
                new FireChatGroupViewActivity$$ExternalSyntheticLambda3(this, 3)));
        mainLayout.getViewTreeObserver().addOnGlobalLayoutListener(new FireChatViewActivity$$ExternalSyntheticLambda4(this, 1));
        new ItemTouchHelper(new MessageSwipeController(this, new FireChatViewActivity$$ExternalSyntheticLambda1(3))).attachToRecyclerView(recy_chat_quotation);
        silent(myId).addValueEventListener(s -> isMute = s.getValue(Boolean.class) != null);
        listen(recentId);
        initEmojiView();
    }

    DatabaseReference silent(String userChatId) {
        return FirebaseDatabase.getInstance().getReference("groups").child(recentId).child("silent").child(userChatId);
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        runOnUiThread(new FireChatViewActivity$$ExternalSyntheticLambda11(this, read(snapshot), 6));
    }

    @Override
    Subscriber<EmojiResponse> emojiSubscriber() {
        return new FireChatGroupViewActivity$6(this);
    }

    @Override
    public void addDocMsgFirebase(String text, String fileUrl, String msgType) {
        ChatData chat = newChat(text, fileUrl, msgType);
        Task<Void> task = messages.child(chat.chatId).setValue(chat);
        if (msgType.equals(VariableBag.MSG_TYPE_TEXT)) {
            task.addOnSuccessListener(new FireChatViewActivity$$ExternalSyntheticLambda7(this, chat, 1)).addOnFailureListener(new FireChatGroupViewActivity$11());
        } else if (msgType.equals(VariableBag.MSG_TYPE_IMAGE)) {
            task.addOnSuccessListener(new FireChatGroupViewActivity$8(chat)).addOnFailureListener(new FireChatViewActivity$$ExternalSyntheticLambda3(4));
        } else if (msgType.equals(VariableBag.MSG_TYPE_LOCATION)) {
            task.addOnSuccessListener(new FireChatGroupViewActivity$$ExternalSyntheticLambda5(chat, 2)).addOnFailureListener(new FireChatViewActivity$$ExternalSyntheticLambda3(6));
        } else if (msgType.equals(VariableBag.MSG_TYPE_CONTACT)) {
            task.addOnSuccessListener(new FireChatViewActivity$$ExternalSyntheticLambda9(this, myId, chat, recentId)).addOnFailureListener(new FireChatViewActivity$$ExternalSyntheticLambda3(7));
        } else {
            task.addOnSuccessListener(new FireChatGroupViewActivity$10(chat)).addOnFailureListener(new FireChatViewActivity$$ExternalSyntheticLambda3(5));
        }
        sendPush(chat, 2);
    }

    public void subscribeToTopic(String topic) {
        FirebaseMessaging.getInstance().subscribeToTopic(topic).addOnSuccessListener(new FireChatGroupViewActivity$$ExternalSyntheticLambda5(topic, 0));
    }

    public void unSubscribeToTopic(String topic) {
        FirebaseMessaging.getInstance().unsubscribeFromTopic(topic).addOnSuccessListener(new FireChatGroupViewActivity$$ExternalSyntheticLambda5(topic, 1));
    }

    public void addIdToSilentArrayFCM(String userChatId) {
        silent(userChatId).setValue(true).addOnSuccessListener(new FireChatGroupViewActivity$$ExternalSyntheticLambda4(this, userChatId, 0))
                .addOnFailureListener(new FireChatViewActivity$$ExternalSyntheticLambda3(8));
    }

    public void removeIdToSilentArrayFCM(String userChatId) {
        silent(userChatId).removeValue().addOnSuccessListener(new FireChatGroupViewActivity$$ExternalSyntheticLambda4(this, userChatId, 1))
                .addOnFailureListener(new FireChatViewActivity$$ExternalSyntheticLambda3(9));
    }

    static void $r8$lambda$kH96T2qvbhFwLlBfD3QvrsOhGAY(String reply) {
        Tools.log("sendPush", reply);
    }

    static void $r8$lambda$1eTDlyEXFhFx_Ut53iZuQsAEmm4(String error) {
        Tools.log("sendPush", "failed: " + error);
    }

    static void $r8$lambda$6uiAKkeUa8AyfFKWOJghoaDx7Rk(FireChatGroupViewActivity a, View v) {
        a.sendTyped();
    }

    static void $r8$lambda$T_OHZZkrLdRsiqmTg565fheXTDU(FireChatGroupViewActivity a, View v) {
        Permissions.check(a, Manifest.permission.READ_EXTERNAL_STORAGE, a.getString(R.string.storege_per), new FireChatGroupViewActivity$12(a));
    }

    static void $r8$lambda$0RzwzCECAfeMhBSBisZO0Oug9zI(FireChatGroupViewActivity a) {
        ArrayList<ChatImageHelper> paths = new ArrayList<>();
        for (String path : a.filePathstemp) paths.add(new ChatImageHelper(path, ""));
        a.upload(null).subscribe(new FireChatGroupViewActivity$13(a, paths));
    }

    static void $r8$lambda$4b1zDODUnrMKPD_1LoA5W5a4Sbw(FireChatGroupViewActivity a) {
        a.upload(VariableBag.partsFilePick).subscribe(new FireChatGroupViewActivity$14(a, VariableBag.MSG_TYPE_FILE));
    }

    static void $r8$lambda$VSz0bZ5Wiy3W5hBaZaVKdBcEaZU(FireChatGroupViewActivity a) {
        a.showEmojiPanel();
    }

    static void $r8$lambda$HVDukdbaLoS1L9jcTNv_hG6Gm_0(FireChatGroupViewActivity a) {
        a.scrollToEnd();
    }

    static void $r8$lambda$PiHfNLLaN4aA3ToXubeHkAv3Z_4(FireChatGroupViewActivity a) {
        a.scrollToEnd();
    }

    static void $r8$lambda$J3D4VEdSn_TW3yvJmJWP4wdQQac(FireChatGroupViewActivity a, String userChatId, Void x) {
        Tools.toast(a, a.preferenceManager.getJSONKeyStringObject("group_muted"), VariableBag.SUCCESS);
    }

    static void $r8$lambda$sqXAR1VoJ6M2_Yv_MIQpFWvAmeg(FireChatGroupViewActivity a, String userChatId, Void x) {
        Tools.toast(a, a.preferenceManager.getJSONKeyStringObject("group_unmuted"), VariableBag.SUCCESS);
    }

    static void $r8$lambda$9mXB2O__uaJtjntmmN6BxqDpkGA(String topic, Void x) {
        Tools.log("subscribeToTopic", topic);
    }

    static void $r8$lambda$CLJoiMYi15PAFT0JYfBR9M9krBw(String topic, Void x) {
        Tools.log("unsubscribeFromTopic", topic);
    }

    static void $r8$lambda$NRa0hLt4eAoRipct42vODGRLJZc(FireChatGroupViewActivity a, ActivityResult r) {
        a.onPicked(r, new FireChatGroupViewActivity$$ExternalSyntheticLambda3(a, 0));
    }

    static void $r8$lambda$Gn4ktl5XsafjxXe6WllleEcWxKc(FireChatGroupViewActivity a, ActivityResult r) {
        a.onPicked(r, new FireChatGroupViewActivity$$ExternalSyntheticLambda3(a, 1));
    }

    static void $r8$lambda$dJTt8Ii9YZn4wfiPh1XOvHOsYVc(FireChatGroupViewActivity a, ActivityResult r) {
        a.onPlaceResult(r);
    }

    static void $r8$lambda$7zFhsiYHfjZvvDSQW85kpu8EQyo(FireChatGroupViewActivity a, ActivityResult r) {
        a.onContactResult(r);
    }

    static void $r8$lambda$AeKdm2_Y8GmTnnx0RdGkPUm_omA(FireChatGroupViewActivity a, ActivityResult r) {
        a.onPicked(r, new FireChatGroupViewActivity$$ExternalSyntheticLambda3(a, 0));
    }

    static void $r8$lambda$fyHILr008dmapYEdGnIFJ6eqx_I(FireChatGroupViewActivity a, ActivityResult r) {
        a.onPicked(r, new FireChatGroupViewActivity$$ExternalSyntheticLambda3(a, 0));
    }

    static void $r8$lambda$hJHLaYV_g_UzZTL_Ay65UWZ8Svc(int position) {
        Tools.log("showReplyUI", String.valueOf(position));
    }

    static void $r8$lambda$oY5MFKWO10OFKmu_lO3w4Wizj88(VolleyError e) {
        new Handler(Looper.getMainLooper()).post(new FireChatGroupViewActivity$$ExternalSyntheticLambda1(String.valueOf(e.getMessage()), 1));
    }

    static void $r8$lambda$VjaKDYsq1rGSizMu9NXNfVjthD4(JSONObject response) {
        new Handler(Looper.getMainLooper()).post(new FireChatGroupViewActivity$$ExternalSyntheticLambda1(response.toString(), 0));
    }

    static void $r8$lambda$CHTYY5AV1b9yD8xtnPXkSJMqCHo(FireChatGroupViewActivity a, ArrayList<ChatData> list) {
        a.showMessages(list);
        a.recy_chat_quotation.post(new FireChatGroupViewActivity$$ExternalSyntheticLambda3(a, 4));
    }

    static void $r8$lambda$j8aT2ZAXTpk6l6g2ej0PLt6oG5I(Exception e) {
        Tools.log("addImageMsg", e.getLocalizedMessage());
    }

    static void $r8$lambda$RyiJUC06B9CnhcweQ098FPjGnvI(Exception e) {
        Tools.log("addDocMsg", e.getLocalizedMessage());
    }

    static void $r8$lambda$twtjclvbs56_uxKp2bal0OM0qYU(Exception e) {
        Tools.log("addLocationMsg", e.getLocalizedMessage());
    }

    static void $r8$lambda$u9zLcscakgnp3roNPnlLBkGdnzg(Exception e) {
        Tools.log("addContactMsg", e.getLocalizedMessage());
    }

    static void $r8$lambda$SAahm9mAY_PpdncFB61jLHZKmOY(Exception e) {
        Tools.log("addIdToSilentArray", e.getLocalizedMessage());
    }

    static void $r8$lambda$9jBUFhNjeqU7Ql2eHBqdDSkgD_4(Exception e) {
        Tools.log("removeIdToSilentArray", e.getLocalizedMessage());
    }

    static void $r8$lambda$MoPHBXVZFNP_FHyogWusMTY8lR8(FireChatGroupViewActivity a) {
        a.onLayout();
    }

    static void $r8$lambda$yQKYenNy9t3TFtRbYsh_RksaPgg(FireChatGroupViewActivity a, ChatData chat, Void x) {
        a.notifyServer(chat, new FireChatGroupViewActivity$9());
    }

    static void $r8$lambda$MxrY49nBI08HeFZ_0erSYnyL5vw(FireChatGroupViewActivity a, String userChatId, ChatData chat, String groupId, Void x) {
        Tools.log("addContactMsg", userChatId + " > " + groupId);
    }
}

/*
 * After onViewReady fills the ids and views from the intent and preferences, a subclass calls
 * listen(chatId) to attach this activity as value listener on one messages child. Each snapshot
 * becomes a list through read and is shown through showMessages, and onDestroy detaches the
 * listener. Outgoing messages start in newChat, which takes a push key from that same reference,
 * so listen must run before any send. Picker results land in filePathstemp through onPicked, and
 * upload turns them into multipart parts. The emoji panel's height is the difference between two
 * visible-frame heights that onLayout records.
 */
package com.caldetec.fireChat;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;
import com.caldetec.R;
import com.caldetec.baseclass.BaseActivityClass;
import com.caldetec.chat.adaptor.EmojiFragmentPagerAdapter;
import com.caldetec.fireChat.model.ChatData;
import com.caldetec.fireChat.model.ChatUser;
import com.caldetec.helper.EmojiHelper;
import com.caldetec.network.RestCall;
import com.caldetec.network.RestClient;
import com.caldetec.networkResponce.EmojiResponse;
import com.caldetec.utils.Tools;
import com.caldetec.utils.VariableBag;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

// What the Firebase one-to-one and group chats share: messages/<chat id>, the input and emoji panel, pickers, uploads.
public abstract class FireChatBaseActivity extends BaseActivityClass implements ValueEventListener {

    /**
     * Assigned by subclasses from launcher(...) during creation.
     */
    public ActivityResultLauncher<Intent> waitResultForPhoto, waitResultForGallery, waitResultForFile, waitResultForPlace, waitResultForContact;
    /**
     * Paths from the last successful pick. onPicked clears and refills it and upload reads it, so
     * each pick replaces the previous one's paths.
     */
    final ArrayList<String> filePathstemp = new ArrayList<>();
    /**
     * recentId is the chat id from the intent, and it is also the push topic and the server's chat
     * id. myId is the registered user id.
     */
    public String recentId, userName, myId;
    /**
     * Only its userName is read here, as the senderName of new messages.
     */
    public ChatUser userMyData;
    /**
     * Null until listen runs, while newChat and the subclass send paths dereference it.
     */
    public DatabaseReference messages;
    public final FireChatAdapter adapter = new FireChatAdapter();
    public EditText et_msg_chat;
    public RecyclerView recy_chat_quotation;
    View rel_emojikey, mainLayout;
    ImageView iv_keyboard_icon;
    /**
     * mainHeight is the visible frame height with the keyboard closed and afterHeight with it
     * open. Both stay 0 until onLayout records them.
     */
    int mainHeight, afterHeight;
    RequestQueue requestQueue;

    @Override
    public int getContentView() {
        return R.layout.activity_chat_view;
    }

    @Override
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        recentId = intent.getStringExtra("recentId");
        userName = intent.getStringExtra("userName");
        // The adapter gets myId here, before its first bind, so that it can align rows.
        myId = adapter.myId = preferenceManager.getRegisteredUserId();
        // The user's own record, built from stored preferences rather than read from the database.
        userMyData = new ChatUser(myId, preferenceManager.getUserName(), false);
        et_msg_chat = findViewById(R.id.et_msg_chat);
        recy_chat_quotation = findViewById(R.id.recy_chat_quotation);
        rel_emojikey = findViewById(R.id.rel_emojikey);
        mainLayout = findViewById(R.id.mainLayout);
        iv_keyboard_icon = findViewById(R.id.iv_keyboard_icon);
        ((TextView) findViewById(R.id.user_name)).setText(userName);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Stacking from the end keeps a short chat against the input area, with new items at the
        // bottom.
        layoutManager.setStackFromEnd(true);
        recy_chat_quotation.setLayoutManager(layoutManager);
        recy_chat_quotation.setAdapter(adapter);
        // The queue only sends pushes, so every request goes to the configured push URL.
        requestQueue = Volley.newRequestQueue(this, new HurlStack(url -> VariableBag.FCM_URL));
    }

    /**
     * Call once per activity: messages holds only the latest reference, and onDestroy detaches
     * only that one.
     */
    void listen(String chatId) {
        messages = FirebaseDatabase.getInstance().getReference("messages").child(chatId);
        messages.addValueEventListener(this);
    }

    @Override
    protected void onDestroy() {
        // The null check covers an activity that is destroyed before listen ran.
        if (messages != null) messages.removeEventListener(this);
        super.onDestroy();
    }

    /**
     * Keeps the child order of the snapshot, which for push keys is creation order.
     */
    ArrayList<ChatData> read(DataSnapshot snapshot) {
        ArrayList<ChatData> list = new ArrayList<>();
        for (DataSnapshot child : snapshot.getChildren()) list.add(child.getValue(ChatData.class));
        return list;
    }

    void showMessages(ArrayList<ChatData> list) {
        // Swaps the list reference instead of mutating the old list, then redraws every row.
        adapter.chats = list;
        adapter.notifyDataSetChanged();
    }

    void scrollToEnd() {
        // Math.max keeps the position at 0 for an empty list, where count - 1 would give -1.
        recy_chat_quotation.scrollToPosition(Math.max(adapter.getItemCount() - 1, 0));
    }

    ChatData newChat(String text, String fileUrl, String msgType) {
        ChatData chat = new ChatData();
        // push().getKey() makes a unique, time-ordered key on the device without writing anything.
        // The subclass writes the message under that key, so chatId equals its database key.
        chat.chatId = messages.push().getKey();
        chat.msg = text;
        chat.fileUrl = fileUrl;
        chat.msgType = msgType;
        chat.senderId = myId;
        chat.senderName = userMyData.userName;
        return chat;
    }

    void sendTyped() {
        // The field is cleared even when the trimmed text is empty, so input of only spaces is
        // dropped without sending.
        String msg = et_msg_chat.getText().toString().trim();
        et_msg_chat.setText("");
        if (!msg.isEmpty()) addDocMsgFirebase(msg, "", VariableBag.MSG_TYPE_TEXT);
    }

    public abstract void addDocMsgFirebase(String text, String fileUrl, String msgType);

    /**
     * Builds a topic message for /topics/<recentId> carrying title, body, chat id and sender id,
     * with an authorization value of "key=" plus the stored server key. The two callback
     * dispatchers differ only in their selector, 1 and errorId. Any exception from building the
     * JSON or queuing is only logged, so a failure here never reaches the caller.
     */
    void sendPush(ChatData chat, int errorId) {
        try {
            JSONObject data = new JSONObject().put("title", userName).put("body", chat.msg).put("chatId", recentId).put("senderId", myId);
            requestQueue.add(new FireChatGroupViewActivity$15(new JSONObject().put("to", "/topics/" + recentId).put("data", data),
                    new FireChatViewActivityCallbackDispatcher(1), new FireChatViewActivityCallbackDispatcher(errorId),
                    "key=" + preferenceManager.getKeyValueString("fcm_server_key")));
        } catch (Exception e) {
            Tools.log("sendPush", e.toString());
        }
    }

    void notifyServer(ChatData chat, Subscriber<? super String> subscriber) {
        // Runs on an IO thread and delivers on a new thread, not the UI thread, so the subscriber
        // has to post UI work back itself.
        getCallSociety().fireChatNotification("fireChatNotification", preferenceManager.getSocietyId(), myId, recentId, chat.msg)
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(subscriber);
    }

    // Sends the part PickFileActivity built, or else each picked image, compressed, as chat_doc[i].
    Observable<String> upload(MultipartBody.Part picked) {
        // Shown before the parts are built. The subscriber is left to stop it.
        tools.showLoading();
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (int i = 0; i < filePathstemp.size(); i++) {
            // With a picked part, no compression runs and that part is added once per stored path,
            // which after a document pick is one path. With none, each path is compressed and
            // named chat_doc[i], for example chat_doc[0] and chat_doc[1] for two images. With no
            // stored paths, an empty parts list is still sent.
            File file = picked != null ? null : new File(Tools.compressImage(this, filePathstemp.get(i)));
            parts.add(picked != null ? picked : MultipartBody.Part.createFormData("chat_doc[" + i + "]", file.getName(),
                    RequestBody.create(file, MediaType.parse("multipart/form-data"))));
        }
        // Results arrive on a new thread, which is why $13 and $14 hop to the UI thread with
        // runOnUiThread.
        return getCallSociety().uploadFireChatFile(Tools.getRequestBodyTextPain("uploadFireChatFile"), Tools.getRequestBodyTextPain(preferenceManager.getSocietyId()),
                Tools.getRequestBodyTextPain(myId), parts).subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread());
    }

    /**
     * The raw callback type is why unchecked is suppressed. AndroidX requires this registration
     * before the activity reaches STARTED, so call it during creation.
     */
    @SuppressWarnings("unchecked")
    ActivityResultLauncher<Intent> launcher(ActivityResultCallback callback) {
        return registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), callback);
    }

    // Images come back as "listPic", a document as "filePath"; then runs on the UI thread.
    void onPicked(ActivityResult result, Runnable then) {
        Intent data = result.getData();
        if (result.getResultCode() == Activity.RESULT_OK && data != null) {
            // Cleared only on a successful result, so a cancelled pick leaves the previous paths
            // in place.
            filePathstemp.clear();
            if (data.hasExtra("listPic")) filePathstemp.addAll(data.getStringArrayListExtra("listPic"));
            else filePathstemp.add(data.getStringExtra("filePath"));
            runOnUiThread(then);
        }
    }

    void onPlaceResult(ActivityResult result) {
        Intent data = result.getData();
        if (result.getResultCode() == Activity.RESULT_OK && data != null) {
            // Latitude and longitude are joined as "lat,lng" in the file URL field, with 0 for a
            // missing extra. For example, 12.5 and 77.25 become "12.5,77.25", and the address
            // string becomes the text.
            addDocMsgFirebase(data.getStringExtra("addressStr"), data.getDoubleExtra("latitude", 0) + "," + data.getDoubleExtra("longitude", 0), VariableBag.MSG_TYPE_LOCATION);
        }
    }

    // A contact is sent as its name, "@", then its first number.
    void onContactResult(ActivityResult result) {
        if (result.getResultCode() != Activity.RESULT_OK || result.getData() == null) return;
        // Both cursors close when the try block ends. The phone query matches the last segment of
        // the picked contact URI as its contact id.
        try (Cursor c = getContentResolver().query(result.getData().getData(), null, null, null, null);
             Cursor n = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                     ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{result.getData().getData().getLastPathSegment()}, null)) {
            // An empty contact cursor sends nothing. A contact with no number still sends its name
            // followed by "@" and nothing after it.
            if (c != null && c.moveToFirst()) {
                addDocMsgFirebase(c.getString(c.getColumnIndexOrThrow(ContactsContract.Contacts.DISPLAY_NAME)) + "@"
                        + (n != null && n.moveToFirst() ? Tools.getOnlyDigits(n.getString(n.getColumnIndexOrThrow("data1"))) : ""), "", VariableBag.MSG_TYPE_CONTACT);
            }
        }
    }

    /**
     * Uses the cached list from preferences when there is one. Otherwise it fetches the list and
     * returns, leaving the pager without an adapter until the subclass's emoji subscriber acts on
     * the response.
     */
    public void initEmojiView() {
        List<EmojiHelper> emojiHelperList = preferenceManager.getArrayListModelEmojiHelper("emojiHelperList");
        if (emojiHelperList.isEmpty()) {
            RestClient.createServiceJson(RestCall.class, VariableBag.COMMON_URL, VariableBag.MAIN_KEY).getEmoji("getEmoji")
                    .subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(emojiSubscriber());
            return;
        }
        EmojiFragmentPagerAdapter emojiAdapter = new EmojiFragmentPagerAdapter(this, emojiHelperList, false, true, false, false);
        ViewPager2 pager = findViewById(R.id.viewPagerSticker);
        pager.setAdapter(emojiAdapter);
        new TabLayoutMediator(findViewById(R.id.tabLayoutSticker), pager, new FireChatGroupViewActivity$5(emojiAdapter)).attach();
    }

    abstract Subscriber<EmojiResponse> emojiSubscriber();

    public void setEmoji(String emoji) {
        // A selection start of -1 (no cursor) is clamped to 0, so the emoji is inserted at the
        // start.
        et_msg_chat.getText().insert(Math.max(et_msg_chat.getSelectionStart(), 0), emoji);
    }

    // Keyboard open (root taller than the layout by over 200dp): remember that height and hide the
    // emoji panel; closed: remember the full height. The panel takes the difference.
    void onLayout() {
        Rect r = new Rect();
        mainLayout.getWindowVisibleDisplayFrame(r);
        // The threshold is 200dp converted by Tools.dpToPx. A smaller gap between root and layout
        // counts as closed.
        if (mainLayout.getRootView().getHeight() - mainLayout.getHeight() > Tools.dpToPx(this, 200)) {
            afterHeight = r.height();
            rel_emojikey.setVisibility(View.GONE);
        } else {
            mainHeight = r.height();
        }
    }

    void onKeyboardIconClick(Runnable showEmoji, Runnable showKeyboard) {
        // Tag "0" means the keyboard is up, so a tap switches to emoji and stores "1". Any other
        // tag, including null before one is set, switches to the keyboard and stores "0".
        boolean toEmoji = "0".equals(iv_keyboard_icon.getTag());
        iv_keyboard_icon.setTag(toEmoji ? "1" : "0");
        iv_keyboard_icon.setImageResource(toEmoji ? R.drawable.keyboard : R.drawable.emoji);
        if (toEmoji) Tools.hideSoftKeyboard(this);
        else Tools.showSoftKeyboard(this, et_msg_chat);
        // The panel is hidden first, and the chosen runnable runs 200 ms later, so the keyboard
        // has time to open or close and onLayout can record the new height before showEmojiPanel
        // uses it.
        rel_emojikey.setVisibility(View.GONE);
        new Handler(Looper.getMainLooper()).postDelayed(toEmoji ? showEmoji : showKeyboard, 200);
    }

    void showEmojiPanel() {
        // The panel is sized only when the closed height exceeds the open one. For example, 1800
        // closed and 1100 open gives a 700px panel, and an afterHeight still at 0 sizes it to the
        // full closed height.
        if (mainHeight > afterHeight) rel_emojikey.getLayoutParams().height = mainHeight - afterHeight;
        rel_emojikey.setVisibility(View.VISIBLE);
        scrollToEnd();
    }
}

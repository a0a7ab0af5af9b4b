/*
 * Runs one group's chat thread. onCreate wires the views, REST client, result launchers and
 * notification channel, then loads the emoji panel and the messages. RxJava requests are answered
 * by subscriber classes such as ChatViewGroupActivity$3, $5 and $7, which post their replies to
 * the UI thread, where ChatViewActivityResponseDispatcher writes the results back into this
 * activity's fields. Text, location and contact sends go through sendMessage. Pictures and
 * documents go through upload, which shows a progress notification; on success, onUploadFinished
 * reloads the thread and clears that notification. The static handlers at the end are the bodies
 * that the screen's listener and callback classes call.
 */
package com.caldetec.chat;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;
import androidx.core.app.NotificationCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldetec.R;
import com.caldetec.askPermission.Permissions;
import com.caldetec.chat.adaptor.ChatImageHelper;
import com.caldetec.chat.adaptor.ChatViewGroupAdapter;
import com.caldetec.chat.adaptor.EmojiFragmentPagerAdapter;
import com.caldetec.chat.fragment.ChatImagesFragment;
import com.caldetec.chat.messageSwipe.MessageSwipeController;
import com.caldetec.helper.EmojiHelper;
import com.caldetec.network.RestCall;
import com.caldetec.network.RestClient;
import com.caldetec.networkResponce.ChatResponse;
import com.caldetec.networkResponce.CommonResponse;
import com.caldetec.utils.FincasysEditText;
import com.caldetec.utils.PreferenceManager;
import com.caldetec.utils.Tools;
import com.caldetec.utils.UploadGroupChatFile;
import com.caldetec.utils.VariableBag;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * A group's thread: the members' messages, sending text, pictures, documents, places and
 * contacts to the group, and deleting one's own messages.
 */
public class ChatViewGroupActivity extends AppCompatActivity implements ActionMode.Callback {
    /**
     * Each launcher is registered in onCreate with its own
     * ChatViewGroupActivityCallbackDispatcher, with ids 1 to 5 in the order declared here.
     */
    public ActivityResultLauncher<Intent> waitResultForPhoto;
    public ActivityResultLauncher<Intent> waitResultForGallery;
    public ActivityResultLauncher<Intent> waitResultForFile;
    public ActivityResultLauncher<Intent> waitResultForPlace;
    public ActivityResultLauncher<Intent> waitResultForContact;
    // Opens a file or video in another app; coming back releases the playing row.
    public ActivityResultLauncher<Intent> waitResultForView;

    /**
     * Holds the paths from the latest pick. onResultPaths clears and refills it, and the preview
     * and document upload read it afterwards.
     */
    final ArrayList<String> filePathstemp = new ArrayList<>();
    /**
     * Built in onCreate with the user's credentials. Every request here uses it except the emoji
     * fetch, which builds its own JSON client.
     */
    public RestCall call;
    public PreferenceManager preferenceManager;
    public Tools tools;
    @BindView(R.id.user_name)
    public TextView user_name;
    @BindView(R.id.progress_bar)
    public ProgressBar progressBar;
    @BindView(R.id.tv_stat_chat)
    public TextView tv_stat_chat;
    @BindView(R.id.tv_block_date)
    public TextView tv_block_date;
    @BindView(R.id.recy_chat_quotation)
    public RecyclerView recy_chat_quotation;
    @BindView(R.id.swipeRefreshChat)
    public SwipeRefreshLayout swipeRefreshChat;
    @BindView(R.id.mainLayout)
    public RelativeLayout mainLayout;
    @BindView(R.id.rlReplyLayout)
    public RelativeLayout rlReplyLayout;
    @BindView(R.id.tvReplyMessage)
    public TextView tvReplyMessage;
    @BindView(R.id.et_msg_chat)
    public FincasysEditText et_msg_chat;
    @BindView(R.id.iv_keyboard_icon)
    public ImageView iv_keyboard_icon;
    @BindView(R.id.rel_emojikey)
    public RelativeLayout rel_emojikey;
    @BindView(R.id.tabLayoutSticker)
    public TabLayout tabLayoutSticker;
    @BindView(R.id.viewPagerSticker)
    public ViewPager2 viewPagerSticker;

    /**
     * Read from the launching intent's "group_id" extra and sent with every load, send and upload.
     */
    public String groupId;
    // "0": the next message is not a reply; else the quoted row's chat id.
    public String chatReplyId = "0";
    /**
     * Changed only by the response dispatcher. A successful send sets flag_read to "1 " (with a
     * trailing space) and adds one to unread_Count. A parsed load reply resets both, and a load
     * error resets flag_read.
     */
    public String flag_read = "0";
    public int unread_Count = 0;
    /**
     * Heights of the visible frame with the keyboard closed and open, kept by
     * onMainLayoutGlobalLayout. openEmojiPanel sizes the panel from their difference. Both start
     * at 0.
     */
    public int mainHeight = 0, afterHeight = 0;
    BottomSheetMenuPickFragment bottomSheetDialog;
    // Index of the row treated as playing; -1 means none.
    int palyView = -1;
    public boolean isMultiSelect = false;
    public ActionMode actionMode;
    /**
     * Own messages picked in action mode. The list is replaced by a new one when the mode ends and
     * after a delete reply.
     */
    ArrayList<ChatResponse.Chat> selectedMessage = new ArrayList<>();
    /**
     * Null until the first successful load creates it. onKeyboardShown and onFileViewerResult
     * check for null.
     */
    public ChatViewGroupAdapter chatViewAdapter;
    /**
     * chatResponse holds the last parsed load reply even when its status failed. chatRespData is
     * pointed at the same object only on success, so quoting always reads the last good thread.
     */
    public ChatResponse chatResponse;
    ChatResponse chatRespData;
    /**
     * Holds the last send reply, set by response dispatcher cases 15 and 16.
     */
    CommonResponse commonResponse;
    NotificationManager mNotifyManager;
    private NotificationCompat.Builder mBuilder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_view);
        ButterKnife.bind(this);
        preferenceManager = new PreferenceManager(this);
        tools = new Tools(this);
        // The client is built with the base URL, API key and user id, plus a password derived from
        // the society id, user id and stored mobile number.
        call = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(),
                preferenceManager.getRegisteredUserId(), Tools.getCurrentPassword(preferenceManager.getSocietyId(),
                        preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));
        groupId = getIntent().getStringExtra("group_id");
        user_name.setText(getIntent().getStringExtra("group_name"));
        // The audio call and more buttons in this layout are hidden on the group screen.
        findViewById(R.id.btn_audio_call).setVisibility(View.GONE);
        findViewById(R.id.btn_more).setVisibility(View.GONE);
        findViewById(R.id.back).setOnClickListener(new ChatViewGroupActivityClickDispatcher(this, 0));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Stacking from the end keeps rows anchored at the bottom. The load reverses the received
        // list and scrolls to its last index.
        linearLayoutManager.setStackFromEnd(true);
        recy_chat_quotation.setLayoutManager(linearLayoutManager);
        // The same object quotes a swiped row and takes the viewer's result.
        ChatViewGroupActivityCallbackDispatcher swipeAndView = new ChatViewGroupActivityCallbackDispatcher(this, 0);
        new ItemTouchHelper(new MessageSwipeController(this, swipeAndView)).attachToRecyclerView(recy_chat_quotation);
        // registerForActivityResult must run before the activity is started, so every launcher is
        // created here in onCreate.
        waitResultForPhoto = register(new ChatViewGroupActivityCallbackDispatcher(this, 1));
        waitResultForGallery = register(new ChatViewGroupActivityCallbackDispatcher(this, 2));
        waitResultForFile = register(new ChatViewGroupActivityCallbackDispatcher(this, 3));
        waitResultForPlace = register(new ChatViewGroupActivityCallbackDispatcher(this, 4));
        waitResultForContact = register(new ChatViewGroupActivityCallbackDispatcher(this, 5));
        waitResultForView = register(swipeAndView);
        // Pull to refresh reruns the same load; the dispatcher stops the spinner on both reply and
        // error.
        swipeRefreshChat.setOnRefreshListener(this::getChats);

        mNotifyManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        mBuilder = new NotificationCompat.Builder(this, VariableBag.NOTIFICATION_CHANNEL_ID);
        // Channels exist only from Android O. The builder above names the same channel id, and
        // creating an existing channel again only updates its name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mNotifyManager.createNotificationChannel(new NotificationChannel(VariableBag.NOTIFICATION_CHANNEL_ID,
                    "NOTIFICATION_CHANNEL_NAME", NotificationManager.IMPORTANCE_HIGH));
        }
        // The spinner stays until the load's reply or error hides it.
        progressBar.setVisibility(View.VISIBLE);
        initEmojiView();
        getChats();
    }

    private ActivityResultLauncher<Intent> register(ChatViewGroupActivityCallbackDispatcher callback) {
        return registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), callback);
    }

    public void getChats() {
        // subscribeOn runs the request on the IO pool, and observeOn delivers results on a fresh
        // non-UI thread. Any subscriber that touches views must therefore post to the main thread.
        call.getGroupChat("getGroupChat", groupId, preferenceManager.getRegisteredUserId(), preferenceManager.getSocietyId())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new ChatViewGroupActivity$6(this));
    }

    /**
     * Runs the group UI task with id 1 on the main thread. The delete reply calls this after its
     * toast.
     */
    public void refreshFcm() {
        runOnUiThread(new ChatViewGroupActivityUiTaskDispatcher(this, 1));
    }

    @OnClick(R.id.iv_btn_send)
    public void chatSend() {
        // The text is trimmed first, so whitespace-only input sends nothing; "  hi " is sent as
        // "hi". The field is cleared before the reply arrives.
        String msg = et_msg_chat.getText().toString().trim();
        if (msg.length() > 0) {
            et_msg_chat.setText("");
            sendMessage(msg, VariableBag.MSG_TYPE_TEXT, "", new ChatViewGroupActivity$7(this));
        }
    }

    /**
     * Locations and contacts are answered by ChatViewGroupActivity$8, text by $7.
     */
    void sendMessage(String data, String msgType, String latLong, Subscriber<String> subscriber) {
        // chatReplyId is read into the request here, so resetting it below does not change this
        // send.
        call.addGroupChat("addGroupChat", preferenceManager.getSocietyId(), groupId, preferenceManager.getRegisteredUserId(),
                        preferenceManager.getUserName(), data, msgType, chatReplyId, latLong)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(subscriber);
        // The reset happens whatever the reply. The reply bar itself is hidden only by a
        // successful send reply.
        chatReplyId = "0";
    }

    @OnClick(R.id.imgAttachment)
    public void imgAttachment() {
        // Storage permission is requested first, and the outcome goes to ChatViewGroupActivity$4.
        Permissions.check(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                getString(R.string.storege_per), null, new ChatViewGroupActivity$4(this));
    }

    @OnClick(R.id.ivReplyClose)
    public void ivReplyClose() {
        rlReplyLayout.setVisibility(View.GONE);
        // Clearing the id makes the next message a plain one.
        chatReplyId = "0";
    }

    @OnClick(R.id.iv_delete_char)
    public void iv_delete_char() {
        // A DEL key-down makes the field delete as the keyboard's backspace does: it removes the
        // selection, or the character before the cursor.
        et_msg_chat.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
    }

    public void setEmoji(String emoji) {
        // Selection ends are -1 when the field has no cursor, so they are clamped to 0. min and
        // max handle a backward selection: start 5 and end 2 replace characters 2 to 5, while a
        // bare cursor at 3 only inserts.
        int start = Math.max(et_msg_chat.getSelectionStart(), 0);
        int end = Math.max(et_msg_chat.getSelectionEnd(), 0);
        et_msg_chat.getText().replace(Math.min(start, end), Math.max(start, end), emoji, 0, emoji.length());
    }

    public void showQuotedMessage(int position) {
        // chatRespData is set only by a successful load, so this needs one to have happened.
        // position indexes the reversed list the adapter shows.
        ChatResponse.Chat chat = chatRespData.getChat().get(position);
        // Date separator rows cannot be quoted.
        if (!chat.isDate()) {
            rlReplyLayout.setVisibility(View.VISIBLE);
            String name = chat.getFile_original_name();
            // A file row is quoted by its original name, and any other row by its text.
            tvReplyMessage.setText(name == null || name.isEmpty() ? chat.getMsgData() : name);
            chatReplyId = chat.getChatId();
        }
    }

    public final void multiSelect(int position) {
        // Does nothing unless action mode is running and the position maps to a row.
        ChatResponse.Chat data = chatViewAdapter.getItem(position);
        if (data != null && actionMode != null) {
            if (preferenceManager.getRegisteredUserId().equals(data.getMsgBy())) {
                // remove succeeds only when an equal entry is already selected, so this toggles
                // the row.
                if (!selectedMessage.remove(data)) selectedMessage.add(data);
            } else {
                Tools.toast(this, "You can only delete your own messages", 0);
            }
            // The title shows the count, e.g. "3". Removing the last selected message ends the
            // mode.
            if (selectedMessage.size() > 0) {
                actionMode.setTitle(String.valueOf(selectedMessage.size()));
            } else {
                actionMode.finish();
            }
            chatViewAdapter.setSelectedIds(selectedMessage);
        }
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        mode.getMenuInflater().inflate(R.menu.chat_select_menu, menu);
        // Returning true lets the action mode start.
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // false tells the framework the menu was not changed.
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        if (item.getItemId() == R.id.action_delete) {
            // Ids are joined with commas and the last comma is removed, so ids 12 and 15 become
            // "12,15".
            StringBuilder ids = new StringBuilder();
            for (ChatResponse.Chat chat : selectedMessage) {
                ids.append(chat.getChatId()).append(",");
            }
            // The delete subscriber stops this loader on both reply and error.
            tools.showLoading();
            call.deleteChatMulti("deleteGroupChatMulti", preferenceManager.getRegisteredUserId(), Tools.removeLastCharacter(ids.toString()),
                            preferenceManager.getSocietyId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.newThread())
                    .subscribe(new ChatViewGroupActivity$3(this));
            // The mode ends at once, before the reply, since the id list is already built.
            mode.finish();
            return true;
        }
        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        // Runs however the mode ends, and assumes chatViewAdapter is non-null.
        actionMode = null;
        isMultiSelect = false;
        selectedMessage = new ArrayList<>();
        chatViewAdapter.setSelectedIds(new ArrayList<>());
    }

    public void openFile(Uri path) {
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(path.toString()));
        try {
            waitResultForView.launch(new Intent(Intent.ACTION_VIEW).setDataAndType(path, type == null ? "*/*" : type));
        } catch (Exception e) {
            // Reached when no installed app can show the type, so the user gets a toast instead of
            // a crash.
            Tools.toast(this, "No any document viewer found", VariableBag.ERROR);
        }
    }

    final void initEmojiView() {
        // An empty cache triggers one fetch. Its subscriber caches the grouped list and calls this
        // method again, which then builds the panel.
        List<EmojiHelper> emojiHelperList = preferenceManager.getArrayListModelEmojiHelper("emojiHelperList");
        if (emojiHelperList.isEmpty()) {
            RestClient.createServiceJson(RestCall.class, VariableBag.COMMON_URL, VariableBag.MAIN_KEY)
                    .getEmoji("getEmoji")
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.newThread())
                    .subscribe(new ChatViewGroupActivity$5(this));
            return;
        }
        EmojiFragmentPagerAdapter emojiFragmentPagerAdapter = new EmojiFragmentPagerAdapter(this, emojiHelperList, true, false, false, false);
        viewPagerSticker.setAdapter(emojiFragmentPagerAdapter);
        new TabLayoutMediator(tabLayoutSticker, viewPagerSticker, (tab, position) ->
                tab.setCustomView(emojiFragmentPagerAdapter.getTabView(position))).attach();
        // The keyboard layout listener and the toggle click are attached only on this path, so
        // keyboard tracking starts once emojis are available.
        mainLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ChatViewActivityKeyboardLayoutListener(this, 1));
        iv_keyboard_icon.setOnClickListener(new ChatViewGroupActivityClickDispatcher(this, 1));
    }

    public void postImagesToServer(List<ChatImageHelper> images) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        List<RequestBody> captions = new ArrayList<>();
        for (int i = 0; i < images.size(); i++) {
            // Captions and file parts share index i, so image i is sent as "chat_doc[i]" with
            // caption i; two images give "chat_doc[0]" and "chat_doc[1]". Each file is compressed
            // first.
            captions.add(text(images.get(i).getImgeMsg()));
            parts.add(prepareFilePart("chat_doc[" + i + "]", Tools.compressImage(this, images.get(i).getImgPath())));
        }
        upload(VariableBag.MSG_TYPE_IMAGE, parts, captions, 0);
    }

    public void postDocToServer(List<String> paths, String msgType, MultipartBody.Part picked) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        List<RequestBody> captions = new ArrayList<>();
        for (int i = 0; i < paths.size(); i++) {
            captions.add(text(""));
            // When a picked part is given, that same part is sent for every path instead of a part
            // built from the path.
            parts.add(picked != null ? picked : prepareFilePart("chat_doc[" + i + "]", paths.get(i)));
        }
        // Documents pass classId 1 to the upload listener, and images pass 0.
        upload(msgType, parts, captions, 1);
    }

    private void upload(String msgType, List<MultipartBody.Part> parts, List<RequestBody> captions, int classId) {
        // Indeterminate progress shows a moving bar rather than a percentage, and autoCancel false
        // keeps the notice when tapped.
        mBuilder.setContentTitle(user_name.getText()).setContentText("Upload in progress").setAutoCancel(false)
                .setProgress(100, 100, true).setSmallIcon(R.drawable.logo);
        // Ids are drawn from 0 to 999; the same id cancels the notification once uploaded.
        int id = new Random().nextInt(1000);
        mNotifyManager.notify(id, mBuilder.build());
        // The uploader gets the notification id, builder and manager. The listener it reports to
        // keeps that id so the matching notification can be cancelled.
        new UploadGroupChatFile(id, mBuilder, mNotifyManager, text("addGroupChatWithDoc"), text(preferenceManager.getSocietyId()),
                text(preferenceManager.getRegisteredUserId()), text(groupId), text(preferenceManager.getUserName()), text(msgType),
                text(chatReplyId), parts, captions, call, new ChatViewGroupActivityUploadedListener(this, id, classId)).execute(null);
        // chatReplyId is already wrapped into the request, so this upload stays a reply while
        // later messages do not; the reply bar closes at once.
        chatReplyId = "0";
        rlReplyLayout.setVisibility(View.GONE);
    }

    private static RequestBody text(String value) {
        return RequestBody.create(value, MediaType.parse("text/plain"));
    }

    private static MultipartBody.Part prepareFilePart(String partName, String filePath) {
        // The part's file name is the path's last segment, so "/docs/report.pdf" is sent as
        // "report.pdf". OkHttp reads the file when the request body is written.
        File file = new File(filePath);
        return MultipartBody.Part.createFormData(partName, file.getName(), RequestBody.create(file, MediaType.parse("multipart/form-data")));
    }

    final void onUploadFinished(boolean isSuccess, int id) {
        // On failure nothing is reloaded and the notification is not cancelled here.
        if (isSuccess) {
            getChats();
            mNotifyManager.cancel(id);
        }
    }

    final void showPickedImages() {
        // Every picked path starts with an empty caption.
        ArrayList<ChatImageHelper> list = new ArrayList<>();
        for (String path : filePathstemp) {
            list.add(new ChatImageHelper(path, ""));
        }
        new ChatImagesFragment(list, true).show(getSupportFragmentManager(), "DialogViewImages");
    }

    final void onResultPaths(ActivityResult result, String extra, boolean isList, int classId) {
        // A cancelled pick or missing data leaves the previous paths untouched.
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            // The list is cleared first so an older pick is never resent.
            filePathstemp.clear();
            if (isList) {
                filePathstemp.addAll(result.getData().getStringArrayListExtra(extra));
            } else {
                filePathstemp.add(result.getData().getStringExtra(extra));
            }
            // Delayed so the picker has finished returning before the preview or upload starts.
            new Handler(Looper.getMainLooper()).postDelayed(new ChatViewGroupActivityUiTaskDispatcher(this, classId), 500);
        }
    }

    // The handlers the screen's listener classes (ChatViewGroupActivityClickDispatcher and the others) call.
    static void previewCameraPhoto(ChatViewGroupActivity activity) {
        activity.showPickedImages();
    }

    static void previewGalleryImages(ChatViewGroupActivity activity) {
        activity.showPickedImages();
    }

    static void uploadPickedDocument(ChatViewGroupActivity activity) {
        // Uses the part stored in VariableBag.partsFilePick, when set, for every path.
        activity.postDocToServer(activity.filePathstemp, VariableBag.MSG_TYPE_FILE, VariableBag.partsFilePick);
    }

    /**
     * Example: a 1800 px frame without the keyboard and 1000 px with it give an 800 px panel,
     * filling the space the keyboard used.
     */
    static void openEmojiPanel(ChatViewGroupActivity activity) {
        // The panel takes the keyboard's height, measured by the layout listener.
        activity.rel_emojikey.getLayoutParams().height = activity.mainHeight - activity.afterHeight;
        activity.rel_emojikey.setVisibility(View.VISIBLE);
        activity.iv_keyboard_icon.setVisibility(View.VISIBLE);
    }

    static void onKeyboardShown(ChatViewGroupActivity activity) {
        activity.iv_keyboard_icon.setImageResource(R.drawable.emoji);
        activity.iv_keyboard_icon.setVisibility(View.VISIBLE);
        // Scrolls to the last row so the newest message stays in view above the keyboard.
        if (activity.chatViewAdapter != null)
            activity.recy_chat_quotation.scrollToPosition(activity.chatViewAdapter.getItemCount() - 1);
    }

    static void onCameraResult(ChatViewGroupActivity activity, ActivityResult result) {
        // The camera returns one path under "onPhotoTaken"; classId picks which UI task runs after
        // the delay.
        activity.onResultPaths(result, "onPhotoTaken", false, 0);
    }

    static void onGalleryPickResult(ChatViewGroupActivity activity, ActivityResult result) {
        // The gallery returns a list of paths under "listPic".
        activity.onResultPaths(result, "listPic", true, 5);
    }

    static void onDocumentResult(ChatViewGroupActivity activity, ActivityResult result) {
        activity.onResultPaths(result, "filePath", false, 2);
    }

    static void onLocationResult(ChatViewGroupActivity activity, ActivityResult result) {
        // Latitude and longitude default to 0 when missing; 12.5 and 77.25 are sent as
        // "12.5,77.25", with the address as the message text.
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            Intent data = result.getData();
            activity.sendMessage(data.getStringExtra("addressStr"), VariableBag.MSG_TYPE_LOCATION,
                    data.getDoubleExtra("latitude", 0) + "," + data.getDoubleExtra("longitude", 0), new ChatViewGroupActivity$8(activity));
        }
    }

    static void onContactPickResult(ChatViewGroupActivity activity, ActivityResult result) {
        if (result.getResultCode() != Activity.RESULT_OK || result.getData() == null) return;
        // try-with-resources closes both cursors, and a null cursor is skipped by the check below.
        try (Cursor c = activity.getContentResolver().query(result.getData().getData(), null, null, null, null)) {
            // Only the first row of the picked contact is used.
            if (c != null && c.moveToFirst()) {
                String id = c.getString(c.getColumnIndexOrThrow(ContactsContract.Contacts._ID));
                String number = "";
                // Phones are looked up only when the contact reports having one; otherwise number
                // stays empty.
                if ("1".equals(c.getString(c.getColumnIndexOrThrow(ContactsContract.Contacts.HAS_PHONE_NUMBER)))) {
                    try (Cursor numbers = activity.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{id}, null)) {
                        // Only the first matching phone number is taken.
                        if (numbers != null && numbers.moveToFirst())
                            number = numbers.getString(numbers.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    }
                }
                // A contact is sent as one text: display name, "@", then the number.
                activity.sendMessage(c.getString(c.getColumnIndexOrThrow(ContactsContract.Contacts.DISPLAY_NAME)) + "@"
                        + Tools.getOnlyDigits(number), VariableBag.MSG_TYPE_CONTACT, "", new ChatViewGroupActivity$8(activity));
            }
        }
    }

    static void onFileViewerResult(ChatViewGroupActivity activity, ActivityResult result) {
        // Refreshes the row that was playing, if any, whatever the viewer's result code, then
        // marks no row as playing.
        if (activity.chatViewAdapter != null && activity.palyView >= 0)
            activity.chatViewAdapter.notifyItemChanged(activity.palyView);
        activity.palyView = -1;
    }

    static void onBackClick(ChatViewGroupActivity activity, View view) {
        activity.finish();
    }

    static void onEmojiKeyboardToggleClick(ChatViewGroupActivity activity, View view) {
        // Tag "0": the keyboard is in use and the icon offers emoji; "1": the emoji panel is in use.
        if (activity.iv_keyboard_icon.getTag().equals("0")) {
            Tools.hideSoftKeyboard(activity);
            activity.iv_keyboard_icon.setTag("1");
            activity.iv_keyboard_icon.setImageResource(R.drawable.keyboard);
            // The delays give the keyboard time to hide or show before the posted task runs.
            new Handler(Looper.getMainLooper()).postDelayed(new ChatViewGroupActivityUiTaskDispatcher(activity, 3), 180);
        } else {
            // The panel is hidden before the keyboard comes back.
            activity.rel_emojikey.setVisibility(View.GONE);
            activity.iv_keyboard_icon.setTag("0");
            Tools.showSoftKeyboard(activity, activity.et_msg_chat);
            new Handler(Looper.getMainLooper()).postDelayed(new ChatViewGroupActivityUiTaskDispatcher(activity, 4), 200);
        }
    }

    static void onImagesUploadFinished(ChatViewGroupActivity activity, boolean isSuccess, int id) {
        activity.onUploadFinished(isSuccess, id);
    }

    static void onDocumentUploadFinished(ChatViewGroupActivity activity, boolean isSuccess, int id) {
        activity.onUploadFinished(isSuccess, id);
    }

    static void onImagesUploaded(ChatViewGroupActivity activity, int id, boolean isSuccess, String message) {
        // runOnUiThread runs at once on the main thread and posts otherwise. Ids 0 and 1 select
        // the finish body, and message is not passed on.
        activity.runOnUiThread(new ChatViewGroupActivityUploadFinishedRunnable(activity, isSuccess, id, 0));
    }

    static void onDocumentUploaded(ChatViewGroupActivity activity, int id, boolean isSuccess, String message) {
        activity.runOnUiThread(new ChatViewGroupActivityUploadFinishedRunnable(activity, isSuccess, id, 1));
    }

    static void onMainLayoutGlobalLayout(ChatViewGroupActivity activity) {
        // More than 200dp between the root view and the layout means the keyboard is open.
        Rect r = new Rect();
        // The visible frame excludes the area the keyboard covers, so its height differs between
        // the two branches.
        activity.mainLayout.getWindowVisibleDisplayFrame(r);
        if (activity.mainLayout.getRootView().getHeight() - activity.mainLayout.getHeight() > Tools.dpToPx(activity, 200)) {
            // With the keyboard open, the visible height is stored and the emoji panel is closed.
            activity.afterHeight = r.bottom - r.top;
            activity.iv_keyboard_icon.setVisibility(View.VISIBLE);
            activity.rel_emojikey.setVisibility(View.GONE);
        } else {
            // With the keyboard closed, the full visible height is stored. The toggle icon stays
            // only while the emoji panel is open.
            activity.mainHeight = r.bottom - r.top;
            if (activity.rel_emojikey.getVisibility() != View.VISIBLE)
                activity.iv_keyboard_icon.setVisibility(View.GONE);
        }
    }
}

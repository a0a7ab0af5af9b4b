/*
 * Runs a one-to-one chat screen: it loads the conversation from the server, sends text, contact,
 * location, document and image messages, and handles reply quoting, multi-select delete and block
 * or unblock. onCreate binds views, builds the REST client and checks access and storage
 * permission, then initCodeData starts the first getChats load. Each send path appends a
 * provisional row to chatRespData, posts the request, and on success calls getChats("0"), whose
 * response replaces the list. chatRespData, chatViewAdapter, the reply fields and the block state
 * are shared by all these paths. Listener objects built with this activity and an index call back
 * through the static helpers at the end.
 */
package com.caldetec.chat;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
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
import com.caldetec.activity.DashBoardActivity;
import com.caldetec.askPermission.PermissionHandler;
import com.caldetec.askPermission.Permissions;
import com.caldetec.chat.adaptor.ChatImageHelper;
import com.caldetec.chat.adaptor.ChatViewAdapter;
import com.caldetec.chat.adaptor.EmojiFragmentPagerAdapter;
import com.caldetec.chat.fragment.ChatImagesFragment;
import com.caldetec.chat.messageSwipe.MessageSwipeController;
import com.caldetec.chat.view.recorder.RecordButton;
import com.caldetec.chat.view.recorder.RecordView;
import com.caldetec.exoplayer.ExoPlayerView;
import com.caldetec.helper.EmojiHelper;
import com.caldetec.memberProfile.NewMemberDetailsActivity;
import com.caldetec.network.RestCall;
import com.caldetec.network.RestClient;
import com.caldetec.networkResponce.ChatResponse;
import com.caldetec.networkResponce.CommonResponse;
import com.caldetec.networkResponce.EmojiResponse;
import com.caldetec.timeline.ReportPostFragment;
import com.caldetec.utils.Delegate;
import com.caldetec.utils.FincasysDialog;
import com.caldetec.utils.FincasysEditText;
import com.caldetec.utils.FincasysTextView;
import com.caldetec.utils.GzipUtils;
import com.caldetec.utils.PreferenceManager;
import com.caldetec.utils.Tools;
import com.caldetec.utils.UploadSingleChatFile;
import com.caldetec.utils.VariableBag;
import com.downloader.OnDownloadListener;
import com.downloader.PRDownloader;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.Gson;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Random;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The activity is its own ActionMode.Callback, so the contextual bar used for multi-select
 * deletion calls straight into onCreateActionMode, onActionItemClicked and onDestroyActionMode
 * here. The lint suppression covers the whole-list refreshes used after reloads and read-status
 * changes.
 */
@SuppressLint("NotifyDataSetChanged")
public class ChatViewActivity extends AppCompatActivity implements ActionMode.Callback {
    /**
     * One launcher per attachment source, all registered in onCreate and handed together to
     * BottomSheetMenuPickFragment. AndroidX requires registerForActivityResult to run before the
     * activity reaches STARTED, which is why they are created during onCreate rather than when the
     * attachment button is pressed.
     */
    public ActivityResultLauncher<Intent> waitResultForPhoto;
    public ActivityResultLauncher<Intent> waitResultForGallery;
    public ActivityResultLauncher<Intent> waitResultForFile;
    public ActivityResultLauncher<Intent> waitResultForPlace;
    public ActivityResultLauncher<Intent> waitResultForContact;

    /**
     * Paths from the latest camera, gallery or file pick. Each result handler clears it first, so
     * it never mixes two picks, and showPickedImages and sendPickedDocument read whatever it holds
     * when they run.
     */
    final ArrayList<String> filePathstemp = new ArrayList<>();
    /**
     * REST service built once in onCreate with the user's credentials. Every chat, read, delete
     * and block request goes through it and it is also handed to UploadSingleChatFile. getEmojies
     * is the exception and builds its own JSON client.
     */
    public RestCall call;
    public PreferenceManager preferenceManager;
    @BindView(R.id.back)
    public ImageView imgArrow;
    @BindView(R.id.cir_user_pic)
    public CircularImageView cir_user_pic;
    @BindView(R.id.progress_bar)
    public ProgressBar progressBar;
    @BindView(R.id.user_name)
    public TextView user_name;
    @BindView(R.id.rlt_char)
    public RelativeLayout rlt_char;
    @BindView(R.id.txtChar)
    public FincasysTextView txtChar;
    public String userName = "";
    @BindView(R.id.et_msg_chat)
    public FincasysEditText et_msg_chat;
    @BindView(R.id.iv_btn_send)
    public ImageView iv_btn_send;
    @BindView(R.id.imgAttachment)
    public ImageView imgAttachment;
    @BindView(R.id.rel_chat)
    public RelativeLayout root;
    /**
     * userId is the other party's id and goes into every request. sentTo is passed to the server
     * unchanged; when it equals "1", initCodeData shows the call button and hides the attachment
     * button.
     */
    public String sentTo, userId;
    public String userProfile;
    public String userType;
    public Tools tools;
    @BindView(R.id.fabAudio)
    public RecordButton recordButton;
    /**
     * recidentMobile feeds the self-chat check in onGranted and the number AudioCall dials.
     * publicMobile equal to "1" hides the call button unless sentTo is "1".
     */
    public String publicMobile, recidentMobile;
    public String block_name;
    /**
     * Text shown in the letter badge when the profile URL contains "user.png"; it falls back to an
     * empty string when the extra is absent.
     */
    public String short_name = "";
    @BindView(R.id.tv_stat_chat)
    public TextView tv_stat_chat;
    @BindView(R.id.recy_chat_quotation)
    public RecyclerView recy_chat_quotation;
    @BindView(R.id.iv_keyboard_icon)
    public ImageView iv_keyboard_icon;
    @BindView(R.id.linLayMessage)
    public LinearLayout linLayMessage;

    @BindView(R.id.rel_emojikey)
    public RelativeLayout rel_emojikey;
    @BindView(R.id.swipeRefreshChat)
    public SwipeRefreshLayout swipeRefreshChat;
    @BindView(R.id.mainLayout)
    public RelativeLayout mainLayout;

    @BindView(R.id.ivReplyClose)
    public ImageView ivReplyClose;
    @BindView(R.id.tvReplyMessage)
    public TextView tvReplyMessage;
    @BindView(R.id.ivReplyImage)
    public ImageView ivReplyImage;
    @BindView(R.id.rlReplyLayout)
    public RelativeLayout rlReplyLayout;
    @BindView(R.id.btn_audio_call)
    public ImageView btn_audio_call;
    @BindView(R.id.btn_more)
    public ImageView btn_more;
    @BindView(R.id.relLayNewMessage)
    public RelativeLayout relLayNewMessage;
    public PopupMenu popupMenu;

    /**
     * strBlockUnBlock is both the menu label and the state onBlockConfirm reads, so it must stay
     * exactly "Block User" or "Unblock User". selfBlock, when true, makes send and attachment open
     * an unblock dialog instead. Only a successful block or unblock response changes either field.
     */
    public String strBlockUnBlock = "Block User";
    public boolean selfBlock = false;
    /**
     * The three reply fields change together: showQuotedMessage sets them from a swiped row, and
     * addTextMsg and ivReplyClose reset them. isImageReply decides whether chatReplyMessage fills
     * the provisional row's reply image or its reply text.
     */
    public String chatReplyId = "0";
    public boolean isImageReply = false;
    public String chatReplyMessage = "";
    /**
     * Stays null until the first successful getChats, which creates it. Most methods that touch
     * rows check it for null first, because sends and taps can happen before history arrives.
     */
    public ChatViewAdapter chatViewAdapter;
    @BindView(R.id.linAudio)
    public LinearLayout linAudio;

    @BindView(R.id.tv_block_date)
    public TextView tv_block_date;


    @BindView(R.id.tv_block_data)
    public TextView tv_block_data;
    @BindView(R.id.tabLayoutSticker)
    public TabLayout tabLayoutSticker;
    @BindView(R.id.viewPagerSticker)
    public ViewPager2 viewPagerSticker;
    @BindView(R.id.record_view)
    public RecordView recordView;

    @BindView(R.id.linDocument)
    public LinearLayout linDocument;
    @BindView(R.id.tvDocName)
    public TextView tvDocName;

    @BindView(R.id.linContact)
    public LinearLayout linContact;
    @BindView(R.id.tvContactName)
    public TextView tvContactName;

    @BindView(R.id.linLocation)
    public LinearLayout linLocation;
    @BindView(R.id.tvLocName)
    public TextView tvLocName;

    /**
     * Measured by onMainLayoutChanged. mainHeight is the visible window height with the keyboard
     * closed, afterHeight the height with it open, and showEmojiPanel sizes the panel to their
     * difference. For example, 1800 px closed and 1100 px open give a 700 px panel, matching the
     * keyboard it replaces.
     */
    public int heightDiff = 0, mainHeight = 0, afterHeight = 0;
    /**
     * Set by imgAttachment when the picker sheet opens. onBackPress and postImagesToServer dismiss
     * it only if it is still visible.
     */
    BottomSheetMenuPickFragment bottomSheetDialog;
    public String[] animals;

    ExoPlayerView viewPlay;
    /**
     * An adapter position that back navigation refreshes and that, unless it is -1, stops a type
     * "0" reload in getChats from jumping to the newest row.
     */
    int palyView = -1;


    /**
     * Multi-select state. multiSelect does nothing while actionMode is null, and
     * onActionItemClicked and onDestroyActionMode both replace selectedMessage with a new empty
     * list and clear the adapter's selection.
     */
    public boolean isMultiSelect = false;
    public ActionMode actionMode;
    ArrayList<ChatResponse.Chat> selectedMessage = new ArrayList<>();
    /**
     * Row count after the previous successful load. getChats scrolls to the bottom only when the
     * new count is larger: for example 20 before and 21 now scrolls, while 21 before and 21 now
     * leaves the position alone.
     */
    int lastCount = 0;
    private NotificationManager mNotifyManager;
    private NotificationCompat.Builder mBuilder;
    /**
     * chatRespData holds the last successful response and is the list the adapter shows and the
     * send paths append to. chatResponse holds the latest parsed response whatever its status.
     */
    ChatResponse chatRespData;
    private String ContactNumber;
    /**
     * Registered near the end of onCreate and unregistered in onDestroy.
     */
    private NotificationReceiver nReceiver;
    public ChatResponse chatResponse = null;

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_view);

        // Keeps the soft keyboard closed when the screen opens, so the first layout pass measures
        // the window without it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        ButterKnife.bind(this);
        // Publishes this instance in a static slot. onDestroy clears the slot only if it still
        // points here, so a newer chat screen that replaced it is not cleared by an older one
        // closing.
        Delegate.chatWebView = ChatViewActivity.this;

        preferenceManager = new PreferenceManager(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // stackFromEnd fills the list from the bottom, so short conversations sit above the input
        // bar and the newest message is in view.
        linearLayoutManager.setStackFromEnd(true);
        recy_chat_quotation.setLayoutManager(linearLayoutManager);
        recy_chat_quotation.setHasFixedSize(true);


        popupMenu = new PopupMenu(ChatViewActivity.this, btn_more);
        popupMenu.getMenuInflater().inflate(R.menu.chat_menu, popupMenu.getMenu());
        // Retitles the second menu entry with a localized string from preferences. This depends on
        // the order of items in chat_menu.
        popupMenu.getMenu().getItem(1).setTitle(preferenceManager.getJSONKeyStringObject("report_user") + "");
        // Swipe-to-reply: the controller reports the swiped adapter position. The swipe is ignored
        // until history and adapter exist, and rows with a null message type cannot be quoted.
        MessageSwipeController messageSwipeController = new MessageSwipeController(ChatViewActivity.this, position -> {
                    if (chatRespData != null && chatViewAdapter != null) {
                        if (chatRespData.getChat().get(position).getMsgType() != null) {
                            showQuotedMessage(position);
                        }
                    }
                }
        );
        ItemTouchHelper itemTouchhelper = new ItemTouchHelper(messageSwipeController);
        itemTouchhelper.attachToRecyclerView(recy_chat_quotation);

        // The password argument is derived from the society id, user id and stored mobile, so all
        // three must be in preferences before this screen opens.
        call = RestClient.createService(
                RestCall.class,
                preferenceManager.getBaseUrl(),
                preferenceManager.getApiKey(),
                preferenceManager.getRegisteredUserId(),
                Tools.getCurrentPassword(
                        preferenceManager.getSocietyId(),
                        preferenceManager.getRegisteredUserId(),
                        preferenceManager.getKeyValueString(VariableBag.USER_Mobile)
                )
        );

        Bundle extras = getIntent().getExtras();

        tools = new Tools(this);
        // Creates the Recorder folder under external storage for the record view. mkdir creates
        // only this last directory level.
        File wallpaperDirectory = new File(Environment.getExternalStorageDirectory(), "Recorder");
        if (!wallpaperDirectory.exists()) {
            wallpaperDirectory.mkdir();
        }
        recordView.setAudioDirectory(wallpaperDirectory);

        iv_btn_send.setVisibility(View.VISIBLE);
        recordButton.setVisibility(View.GONE);

        // Send and attachment stay disabled until storage permission is granted. onGranted
        // re-enables them.
        iv_btn_send.setClickable(false);
        iv_btn_send.setEnabled(false);
        imgAttachment.setEnabled(false);

        // When the CHAT_ACCESS flag is set, access is denied. finish() does not return from
        // onCreate, so the notification channel, receiver and launchers below still get set up,
        // and onDestroy's unregisterReceiver has a registration to undo.
        if (preferenceManager.getKeyValueBoolean(VariableBag.CHAT_ACCESS)) {
            Tools.toast(this, "Access Denied", 1);
            if (Delegate.dashBoardActivity == null) {
                Intent intent = new Intent(this, DashBoardActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
            finish();
        } else if (extras != null) {
            // All profile data comes from intent extras. userId, userType and recidentMobile are
            // used with equalsIgnoreCase in onGranted, so a caller that omits them makes that
            // callback throw.
            et_msg_chat.requestFocus();
            userName = extras.getString("userName");
            userType = extras.getString("userType");
            userId = extras.getString("userId");
            userProfile = extras.getString("userProfile");
            sentTo = extras.getString("sentTo");
            block_name = extras.getString("block_name");
            recidentMobile = extras.getString("recidentMobile");
            publicMobile = extras.getString("publicMobile");

            if (extras.getString("short_name") != null)
                short_name = extras.getString("short_name");
            else
                short_name = "";

            Permissions.check(this, new String[]{
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                    }, getString(R.string.storege_per),
                    null, new PermissionHandler() {
                        @Override
                        public void onGranted() {
                            iv_btn_send.setEnabled(true);
                            iv_btn_send.setClickable(true);
                            imgAttachment.setEnabled(true);

                            // Self-chat check: the other party is the current user if the id
                            // matches or the resident mobile matches the stored one. Only the
                            // "gaurd" user type may continue, with that spelling as the code
                            // compares it; any other type closes the screen.
                            if (userId.equalsIgnoreCase(preferenceManager.getRegisteredUserId())
                                    || recidentMobile.equalsIgnoreCase(preferenceManager.getKeyValueString("mobile"))) {
                                if (userType.equalsIgnoreCase("gaurd")) {
                                    initCodeData();
                                } else {
                                    Tools.toast(ChatViewActivity.this, "Self chat disabled", VariableBag.WARNING);
                                    finish();
                                }
                            } else {
                                initCodeData();
                            }

                            // The emoji panel is set up only after permission is granted, whether
                            // or not the self-chat branch above called finish().
                            initEmojiView();

                            // Pull-to-refresh uses type "0", which reports failures silently and
                            // still sends a read receipt on success.
                            swipeRefreshChat.setOnRefreshListener(() -> {
                                progressBar.setVisibility(View.VISIBLE);
                                getChats("0");
                            });
                        }

                        @Override
                        public void onDenied(Context context, ArrayList<String> deniedPermissions) {
                            super.onDenied(context, deniedPermissions);
                            // Both storage permissions are needed for recording and file handling,
                            // so a refusal closes the screen.
                            finish();
                        }
                    });
        } else {
            finish();
        }


        // One builder is shared by every upload in this screen. Each upload posts it under its own
        // random id.
        mNotifyManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        mBuilder = new NotificationCompat.Builder(this, VariableBag.NOTIFICATION_CHANNEL_ID);

        // Android O and later need a channel before notifications show. Creating a channel with an
        // id that already exists is accepted by the system and does not add a second channel.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            // Configure the notification channel.
            String NOTIFICATION_CHANNEL_NAME = "NOTIFICATION_CHANNEL_NAME";
            NotificationChannel mChannel = new NotificationChannel(VariableBag.NOTIFICATION_CHANNEL_ID, NOTIFICATION_CHANNEL_NAME, importance);
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.RED);
            mChannel.enableVibration(true);
            mChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400});
            mBuilder.setChannelId(VariableBag.NOTIFICATION_CHANNEL_ID);
            mNotifyManager.createNotificationChannel(mChannel);
        }

        String enabledListeners = Settings.Secure.getString(getContentResolver(), "enabled_notification_listeners");
        String packageName = getPackageName();
        // check to see if the enabledNotificationListeners String contains our package name
        if (enabledListeners != null) {
            enabledListeners.contains(packageName);
        }

        // The receiver listens for a single custom action. With the flags overload on API 26 and
        // later, RECEIVER_NOT_EXPORTED limits it to broadcasts from this app. Registration errors
        // are caught and printed.
        nReceiver = new NotificationReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.samplefirm.utils");
        try {
            if (android.os.Build.VERSION.SDK_INT >= 26) {
                registerReceiver(nReceiver, filter, RECEIVER_NOT_EXPORTED);
            } else {
                registerReceiver(nReceiver, filter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Each launcher gets its own dispatcher holding this activity and a distinct index. The
        // dispatcher routes the result to the matching onXResult handler through the static
        // helpers below.
        waitResultForPhoto = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ChatViewActivityCallbackDispatcher(this, 2));

        waitResultForGallery = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ChatViewActivityCallbackDispatcher(this, 3));

        waitResultForFile = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ChatViewActivityCallbackDispatcher(this, 4));

        waitResultForPlace = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ChatViewActivityCallbackDispatcher(this, 5));
        waitResultForContact = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ChatViewActivityCallbackDispatcher(this, 6));
        // Back presses go through the dispatcher, so onBackPress can close the bottom sheet or
        // emoji panel before leaving the screen.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                onBackPress();
            }
        });

    }

    final void onPhotoResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            if (data != null) {
                // The camera screen returns one path under "onPhotoTaken".
                String filePath = data.getStringExtra("onPhotoTaken");
                // Each new photo replaces the earlier picks in filePathstemp, and the preview is
                // built from the list.
                filePathstemp.clear();
                filePathstemp.add(filePath);
                if (filePathstemp.size() > 0)
                    runOnUiThread(new ChatViewActivityUiTaskDispatcher(this, 0));
            }
        }
    }

    final void onGalleryResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            if (data != null) {
                // Gallery picks replace them the same way. The preview dialog receives
                // every path the list currently holds.
                filePathstemp.clear();
                // The gallery screen returns its selection as a string list under "listPic".
                filePathstemp.addAll(data.getStringArrayListExtra("listPic"));
                if (filePathstemp.size() > 0)
                    runOnUiThread(new ChatViewActivityUiTaskDispatcher(this, 1));
            }
        }
    }

    /**
     * The file picker returns one path under "filePath". Unlike the image results it is queued
     * without a size check, and the document is uploaded rather than previewed.
     */
    final void onFileResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            if (data != null) {
                filePathstemp.clear();
                filePathstemp.add(data.getStringExtra("filePath"));
                runOnUiThread(new ChatViewActivityUiTaskDispatcher(this, 2));
            }
        }
    }

    final void onPlaceResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            if (data != null) {
                // Missing coordinates default to 0. The address string becomes the visible text of
                // the location message.
                addLocationChat(data.getDoubleExtra("latitude", 0), result.getData().getDoubleExtra("longitude", 0), result.getData().getStringExtra("addressStr"));
            }
        }
    }

    /**
     * Builds a contact message from a picked contact. It reads the contact's id and
     * HAS_PHONE_NUMBER; when that is "1" it queries the phone rows with that CONTACT_ID and takes
     * the first row's "data1", the phone number column. The number goes through
     * Tools.getOnlyDigits and the message text becomes display name, "@", then number; with no
     * number the part after "@" comes from an empty string.
     */
    final void onContactResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            if (data != null) {
                Uri contactData = data.getData();
                Cursor c = getContentResolver().query(contactData, null, null, null, null);
                if (c.moveToFirst()) {
                    String id = c.getString(c.getColumnIndexOrThrow(ContactsContract.Contacts._ID));
                    String hasNumber = c.getString(c.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
                    ContactNumber = "";
                    if (hasNumber.equalsIgnoreCase("1")) {
                        Cursor numbers = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + id, null, null);
                        numbers.moveToFirst();
                        ContactNumber = numbers.getString(numbers.getColumnIndex("data1"));
                        numbers.close();
                    }
                    ContactNumber = Tools.getOnlyDigits(ContactNumber);
                    String name = c.getString(c.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                    addTextMsg(name + "@" + ContactNumber, VariableBag.MSG_TYPE_CONTACT);
                }
                c.close();
            }
        }
    }

    final void showPickedImages() {
        // Hands the shared pick list to setHandelImage, which opens the preview dialog after a 500
        // ms delay.
        setHandelImage(filePathstemp);
        Tools.toast(ChatViewActivity.this, "Loading wait please", VariableBag.ERROR);
    }

    final void sendPickedDocument() {
        // Sends the pick as a file message with VariableBag.partsFilePick as the prepared part.
        // When that part is non-null, postDocToServer attaches it for every path instead of
        // building a part from the path.
        postDocToServer(filePathstemp, VariableBag.MSG_TYPE_FILE, VariableBag.partsFilePick);
        Tools.toast(ChatViewActivity.this, "Loading wait please", VariableBag.ERROR);
    }

    /**
     * Reads the "not_key" extra from each matching broadcast. requireNonNull throws if a broadcast
     * arrives with no extras at all.
     */
    public static class NotificationReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle extras = intent.getExtras();
            Objects.requireNonNull(extras);
            extras.getString("not_key");
        }
    }

    /**
     * Each press does only one thing, in this order: close the picker sheet, else hide the emoji
     * panel, else leave. When leaving and no dashboard instance is recorded, the dashboard is
     * started with a cleared task, so back never ends on an empty task.
     */
    public void onBackPress() {
        if (chatViewAdapter != null)
            chatViewAdapter.notifyItemChanged(palyView);
        if (bottomSheetDialog != null && bottomSheetDialog.isVisible()) {
            bottomSheetDialog.dismiss();
        } else if (rel_emojikey != null && rel_emojikey.getVisibility() == View.VISIBLE) {
            rel_emojikey.setVisibility(View.GONE);
        } else {
            if (Delegate.dashBoardActivity == null) {
                Intent intent = new Intent(this, DashBoardActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
            finish();
        }
    }

    /**
     * Uses the emoji sets cached in preferences. When none are cached, getEmojies fetches them,
     * stores them and calls this method again. A read error from the cache is printed and treated
     * as no cache.
     */
    final void initEmojiView() {
        List<EmojiHelper> emojiHelperList = null;
        try {
            emojiHelperList = preferenceManager.getArrayListModelEmojiHelper("emojiHelperList");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (emojiHelperList != null && emojiHelperList.size() > 0) {
            EmojiFragmentPagerAdapter emojiFragmentPagerAdapter = new EmojiFragmentPagerAdapter(ChatViewActivity.this, emojiHelperList, false, false, false, true);
            viewPagerSticker.setAdapter(emojiFragmentPagerAdapter);
            // The mediator builds each tab from the adapter's custom view. A failure for one tab
            // is printed and leaves that tab with its default look.
            new TabLayoutMediator(tabLayoutSticker, viewPagerSticker, ((tab, position) -> {
                try {
                    tab.setCustomView(emojiFragmentPagerAdapter.getTabView(position));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            })).attach();

            et_msg_chat.clearFocus();
            // Tracks whether the soft keyboard is open to size the emoji panel
            mainLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ChatViewActivityKeyboardLayoutListener(this, 0));
            iv_keyboard_icon.setOnClickListener(new ChatViewActivityClickDispatcher(this, 3));
        } else
            getEmojies();
    }

    /**
     * Detects the keyboard from the gap between root view and main layout. A gap over 200 dp
     * counts as keyboard open and records afterHeight; otherwise it records mainHeight. For
     * example, at density 3 the threshold is 600 px, so root 2000 and layout 1300 (gap 700) count
     * as open. The icon stays visible while the emoji panel is showing.
     */
    final void onMainLayoutChanged() {
        if (mainLayout != null) {
            heightDiff = mainLayout.getRootView().getHeight() - mainLayout.getHeight();
            if (heightDiff > Tools.dpToPx(ChatViewActivity.this, 200)) {
                Rect r = new Rect();
                mainLayout.getWindowVisibleDisplayFrame(r);
                afterHeight = r.bottom - r.top;
                iv_keyboard_icon.setVisibility(View.VISIBLE);
                rel_emojikey.setVisibility(View.GONE);
            } else {
                Rect r = new Rect();
                mainLayout.getWindowVisibleDisplayFrame(r);
                mainHeight = r.bottom - r.top;
                if (rel_emojikey.getVisibility() != View.VISIBLE)
                    iv_keyboard_icon.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The icon's tag holds the mode as a String: "0" switches to emoji, "1" back to keyboard, so
     * the layout must give it an initial tag. The panel opens 180 ms after the keyboard is told to
     * hide, and the icon is reset 200 ms after the keyboard is told to show, so each runs after
     * the keyboard request instead of in the same frame.
     */
    final void onKeyboardIconClick(View view) {
        if (iv_keyboard_icon.getTag().equals("0")) {
            Tools.hideSoftKeyboard(this);
            iv_keyboard_icon.setTag("1");
            iv_keyboard_icon.setImageResource(R.drawable.keyboard);
            new Handler(Looper.getMainLooper()).postDelayed(new ChatViewActivityUiTaskDispatcher(this, 3), 180);

        } else {
            rel_emojikey.setVisibility(View.GONE);
            iv_keyboard_icon.setImageResource(R.drawable.emoji);
            iv_keyboard_icon.setTag("0");
            Tools.showSoftKeyboard(ChatViewActivity.this, et_msg_chat);
            new Handler(Looper.getMainLooper()).postDelayed(new ChatViewActivityUiTaskDispatcher(this, 4), 200);
        }
    }

    final void showEmojiPanel() {
        // Panel height is the measured keyboard height. If the keyboard was never seen open,
        // afterHeight is still 0 and the panel takes the whole visible height.
        rel_emojikey.getLayoutParams().height = mainHeight - afterHeight;
        rel_emojikey.setVisibility(View.VISIBLE);
        iv_keyboard_icon.setVisibility(View.VISIBLE);
        if (recy_chat_quotation != null && chatViewAdapter != null)
            recy_chat_quotation.scrollToPosition(chatViewAdapter.getItemCount() - 1);
    }

    final void showKeyboardPanel() {
        iv_keyboard_icon.setImageResource(R.drawable.emoji);
        iv_keyboard_icon.setVisibility(View.VISIBLE);
        if (recy_chat_quotation != null && chatViewAdapter != null)
            recy_chat_quotation.scrollToPosition(chatViewAdapter.getItemCount() - 1);
    }

    /**
     * Fetches emoji sets with a separate JSON client on the common URL and main key. Results
     * arrive on a new background thread and are moved to the UI thread before the cache is written
     * and initEmojiView reruns. Only a success status is acted on; errors are printed.
     */
    public void getEmojies() {
        RestClient.createServiceJson(RestCall.class, VariableBag.COMMON_URL, VariableBag.MAIN_KEY)
                .getEmoji("getEmoji")
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Subscriber<Object>() {
                               @Override
                               public void onCompleted() {

                               }

                               @Override
                               public void onError(Throwable throwable) {
                                   runOnUiThread(() -> throwable.printStackTrace());
                               }

                               @Override
                               public void onNext(Object response) {
                                   EmojiResponse emojiResponse = (EmojiResponse) response;
                                   runOnUiThread(() -> {
                                       if (emojiResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                                           try {
                                               preferenceManager.setArrayListModelEmojiHelper("emojiHelperList", emojiResponse.getEmojiHelperList());
                                               initEmojiView();
                                           } catch (Exception e) {
                                               e.printStackTrace();
                                           }
                                       }
                                   });
                               }
                           }
                );
    }

    /**
     * Prepares the header and starts the first load. Profile taps are wired only for non-guard
     * users, and the list and status text stay hidden until getChats("1") returns.
     */
    public void initCodeData() {
        imgArrow.setOnClickListener(new ChatViewActivityClickDispatcher(this, 0));
        if (!userType.equalsIgnoreCase("gaurd")) {
            cir_user_pic.setOnClickListener(new ChatViewActivityClickDispatcher(this, 1));
            user_name.setOnClickListener(new ChatViewActivityClickDispatcher(this, 2));
        }

        Tools.log("@@",userProfile);

        progressBar.setVisibility(View.VISIBLE);
        recy_chat_quotation.setVisibility(View.GONE);
        tv_stat_chat.setVisibility(View.GONE);

        // Call button: publicMobile "1" hides it, any other non-blank value shows it, and null or
        // blank hides it. The sentTo check that follows then forces it visible when sentTo is "1".
        if (publicMobile != null && publicMobile.trim().length() > 0)
            if (publicMobile.equalsIgnoreCase("1"))
                btn_audio_call.setVisibility(View.GONE);
            else
                btn_audio_call.setVisibility(View.VISIBLE);
        else
            btn_audio_call.setVisibility(View.GONE);

        if (sentTo.equalsIgnoreCase("1"))
            btn_audio_call.setVisibility(View.VISIBLE);

        recordButton.setEnabled(false);

        getChats("1");

        user_name.setText(Tools.capitalize(userName));
        user_name.setSelected(true);

        // A profile URL containing "user.png" shows the initials badge instead of loading the
        // image.
        if (userProfile.contains("user.png")) {
            rlt_char.setVisibility(View.VISIBLE);
            cir_user_pic.setVisibility(View.GONE);
            txtChar.setText(short_name);
        } else {
            rlt_char.setVisibility(View.GONE);
            cir_user_pic.setVisibility(View.VISIBLE);
            Tools.displayImageURL(this, cir_user_pic, userProfile);
        }

        Tools.hideSoftKeyboard(this, mainLayout);

        et_msg_chat.requestFocus();


        // When sentTo is "1" only text can be sent, so the attachment button is hidden. Otherwise
        // it is shown. Both branches leave the record button hidden.
        if (sentTo.equalsIgnoreCase("1")) {
            iv_btn_send.setVisibility(View.VISIBLE);
            recordButton.setVisibility(View.GONE);
            imgAttachment.setVisibility(View.GONE);
        } else {
            imgAttachment.setVisibility(View.VISIBLE);
            iv_btn_send.setVisibility(View.VISIBLE);
            recordButton.setVisibility(View.GONE);
        }

    }

    /**
     * Unlike onBackPress, the header arrow finishes at once and never starts the dashboard.
     */
    final void onBackArrowClick(View v) {
        if (chatViewAdapter != null) {
            chatViewAdapter.notifyItemChanged(palyView);
        }
        finish();
    }

    final void onProfileClick(View v) {
        Intent profile = new Intent(ChatViewActivity.this, NewMemberDetailsActivity.class);
        // The member screen receives the other party's id under the extra key "recidentId".
        profile.putExtra("recidentId", userId);
        startActivity(profile);
    }

    /**
     * Public entry that can be called from any thread; the update itself runs on the UI thread.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void updateReadAll() {
        runOnUiThread(new ChatViewActivityUiTaskDispatcher(this, 5));
    }

    /**
     * Marks every loaded row read locally by setting status "1" and redraws the list. No server
     * call is made.
     */
    @SuppressLint("NotifyDataSetChanged")
    final void markAllRead() {
        if (chatRespData != null && chatViewAdapter != null) {
            for (ChatResponse.Chat chat : chatRespData.getChat()) {
                chat.setMsgStatus("1");
            }
            chatViewAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Tells the server the conversation has been read. The response is ignored and errors are only
     * printed.
     */
    final void callReadToUser() {
        call.readChatMsg("readMyMessage", userId, sentTo, preferenceManager.getSocietyId())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                    }

                    @Override
                    public void onNext(Object response) {

                    }
                });
    }


    @OnClick(R.id.iv_delete_char)
    public void iv_delete_char() {
        // Sends a single DEL key-down to the field, which deletes the selection or the character
        // before the cursor, as a hardware backspace would.
        et_msg_chat.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
    }

    @OnClick(R.id.iv_btn_send)
    public void chatSend() {

        // Trimmed empty input is ignored. While blocked, the typed text stays in the field,
        // because only addTextMsg clears it, so confirming unblock does not send it.
        String msg = Objects.requireNonNull(et_msg_chat.getText()).toString().trim();
        if (msg.length() > 0) {
            if (!selfBlock) {
                addTextMsg(msg, VariableBag.MSG_TYPE_TEXT);
            } else {
                FincasysDialog pDialog = new FincasysDialog(ChatViewActivity.this, 3);
                pDialog.setTitleText(userName + " " + preferenceManager.getJSONKeyStringObject("block_chat_msg"));
                pDialog.setCancelText(preferenceManager.getJSONKeyStringObject("cancel"));
                pDialog.setConfirmText(preferenceManager.getJSONKeyStringObject("unblock"));
                pDialog.setCancelable(false);
                pDialog.setCancelClickListener(FincasysDialog::dismiss);
                pDialog.setConfirmClickListener(new ChatViewActivityCallbackDispatcher(this, 0));
                pDialog.show();
            }
        }

    }

    /**
     * Closes the dialog before the unblock request starts its loading overlay.
     */
    final void onUnblockConfirm(FincasysDialog fincasysDialog) {
        fincasysDialog.dismiss();
        callNetworkUnBlock();
    }


    public void refreshFcm() {
        // Public entry that can be called from any thread; the reload runs on the UI thread.
        runOnUiThread(new ChatViewActivityUiTaskDispatcher(this, 6));
    }

    /**
     * Appends a provisional location row when history is loaded, then sends in either case. The
     * two branches differ only in that row. The coordinates travel as "lat,long", for example 21.1
     * and 79.0 become "21.1,79.0". The reply id is sent, but the reply fields are left as they
     * are. The privacy preference maps true to "0" and false to "1".
     */
    private void addLocationChat(double lattidute, double longtuted, String addressStr) {
        if (chatRespData != null && chatViewAdapter != null) {
            List<ChatResponse.Chat> localData = chatRespData.getChat();
            ChatResponse.Chat currentMessageData = new ChatResponse.Chat();
            currentMessageData.setChatId("0");
            currentMessageData.setDate(false);
            currentMessageData.setMsgType(VariableBag.MSG_TYPE_LOCATION);
            currentMessageData.setMyMsg("1");
            currentMessageData.setMsgBy(preferenceManager.getRegisteredUserId());
            currentMessageData.setMsgDate("Just now");
            currentMessageData.setMsgStatus("0");
            currentMessageData.setUploading(true);
            currentMessageData.setMsgDateView("");
            currentMessageData.setMsgData(addressStr);
            currentMessageData.setMsgImg("");
            currentMessageData.setLocation_lat_long(lattidute + "," + longtuted);
            localData.add(currentMessageData);
            chatViewAdapter.UpdateData(chatRespData);
            recy_chat_quotation.scrollToPosition(chatRespData.getChat().size() - 1);

            call.addChatMsg("addChatNew",
                            preferenceManager.getSocietyId(),
                            chatReplyId,
                            preferenceManager.getRegisteredUserId(),
                            userId, addressStr,
                            sentTo,
                            preferenceManager.getUserName(),
                            preferenceManager.getKeyValueString(VariableBag.USER_PROFILE),
                            preferenceManager.getUserName(),
                            preferenceManager.getKeyValueString(VariableBag.BLOCK_NAME),
                            preferenceManager.getKeyValueString(VariableBag.Country_Code) + preferenceManager.getKeyValueString("mobile"),
                            VariableBag.MSG_TYPE_LOCATION,
                            lattidute + "," + longtuted,
                            preferenceManager.getKeyValueBoolean("privecy") ? "0" : "1"
                    )
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.newThread())
                    .subscribe(new Subscriber<Object>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable throwable) {
                            runOnUiThread(() -> throwable.printStackTrace());
                        }

                        @Override
                        public void onNext(Object response) {
                            runOnUiThread(() -> {
                                // The response arrives as a string that GzipUtils.decrypt turns
                                // into JSON for Gson. On success the reload replaces the
                                // provisional row with server data; on failure the row stays until
                                // the next reload.
                                String encryptedResponse = (String) response;
                                try {
                                    ChatResponse chatResponse = new Gson().fromJson(GzipUtils.decrypt(encryptedResponse), ChatResponse.class);
                                    if (chatResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                                        getChats("0");
                                    } else {
                                        Tools.toast(ChatViewActivity.this, chatResponse.getMessage(), VariableBag.ERROR);
                                    }
                                } catch (Exception e) {
                                    Tools.toast(ChatViewActivity.this, "Failed to sent message", VariableBag.ERROR);
                                }
                            });
                        }
                    });
        } else {
            call.addChatMsg("addChatNew",
                            preferenceManager.getSocietyId(),
                            chatReplyId,
                            preferenceManager.getRegisteredUserId(),
                            userId, addressStr,
                            sentTo,
                            preferenceManager.getUserName(),
                            preferenceManager.getKeyValueString(VariableBag.USER_PROFILE),
                            preferenceManager.getUserName(),
                            preferenceManager.getKeyValueString(VariableBag.BLOCK_NAME),
                            preferenceManager.getKeyValueString(VariableBag.Country_Code) + preferenceManager.getKeyValueString("mobile"),
                            VariableBag.MSG_TYPE_LOCATION,
                            lattidute + "," + longtuted,
                            preferenceManager.getKeyValueBoolean("privecy") ? "0" : "1"
                    )
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.newThread())
                    .subscribe(new Subscriber<Object>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable throwable) {
                            runOnUiThread(() -> throwable.printStackTrace());
                        }

                        @Override
                        public void onNext(Object response) {
                            runOnUiThread(() -> {
                                String encryptedResponse = (String) response;
                                try {
                                    ChatResponse chatResponse = new Gson().fromJson(GzipUtils.decrypt(encryptedResponse), ChatResponse.class);
                                    if (chatResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                                        getChats("0");
                                    } else {
                                        Tools.toast(ChatViewActivity.this, chatResponse.getMessage(), VariableBag.ERROR);
                                    }
                                } catch (Exception e) {
                                    Tools.toast(ChatViewActivity.this, "Failed to sent message", VariableBag.ERROR);
                                }
                            });
                        }
                    });
        }

    }

    /**
     * Adds a provisional text row only when history is loaded; the request is sent either way. The
     * reply type is "1" for an image quote and "0" otherwise.
     */
    private void addTextMsg(String message, String messageType) {
        // The input and reply bar are cleared before the request goes out. The reply id and
        // message are reset once the request is made.
        et_msg_chat.setText("");
        rlReplyLayout.setVisibility(View.GONE);
        if (chatRespData != null) {
            ChatResponse.Chat currentMessageData = new ChatResponse.Chat();
            currentMessageData.setMyMsg("1");
            currentMessageData.setMsgData(message);
            currentMessageData.setMsgDate("Just Now");
            currentMessageData.setMsgStatus("0");
            currentMessageData.setMsgType(messageType);
            currentMessageData.setChatIdReply(chatReplyId);
            if (isImageReply) {
                currentMessageData.setReplyMsgType("1");
                currentMessageData.setReplyMsgImg(chatReplyMessage);
                currentMessageData.setReplyMsg("");
            } else {
                currentMessageData.setReplyMsgType("0");
                currentMessageData.setReplyMsgImg("");
                currentMessageData.setReplyMsg(chatReplyMessage);
            }
            chatRespData.getChat().add(currentMessageData);
            if (chatViewAdapter != null) {
                chatViewAdapter.notifyDataSetChanged();
                recy_chat_quotation.scrollToPosition(chatRespData.getChat().size() - 1);
            }
        }

        // chatReplyId is read here as an argument, so the reset below does not change what this
        // request sends.
        call.addChatMsg("addChatNew",
                        preferenceManager.getSocietyId(),
                        chatReplyId,
                        preferenceManager.getRegisteredUserId(),
                        userId, message,
                        sentTo,
                        preferenceManager.getUserName(),
                        preferenceManager.getKeyValueString(VariableBag.USER_PROFILE),
                        preferenceManager.getUserName(),
                        preferenceManager.getKeyValueString(VariableBag.BLOCK_NAME),
                        preferenceManager.getKeyValueString(VariableBag.Country_Code) + preferenceManager.getKeyValueString("mobile"),
                        messageType, "",
                        preferenceManager.getKeyValueBoolean("privecy") ? "0" : "1"
                )
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        runOnUiThread(() -> throwable.printStackTrace());
                    }

                    @Override
                    public void onNext(Object response) {
                        runOnUiThread(() -> {
                            String encryptedResponse = (String) response;
                            try {
                                ChatResponse chatResponse = new Gson().fromJson(GzipUtils.decrypt(encryptedResponse), ChatResponse.class);
                                if (chatResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                                    getChats("0");
                                } else {
                                    Tools.toast(ChatViewActivity.this, chatResponse.getMessage(), VariableBag.ERROR);
                                }
                            } catch (Exception e) {
                                Tools.toast(ChatViewActivity.this, "Failed to sent message", VariableBag.ERROR);
                            }
                        });
                    }
                });
        chatReplyId = "0";
        chatReplyMessage = "";
        isImageReply = false;
    }

    /**
     * type is "1" for the first load, "0" for reloads after user actions and "2" for a reload that
     * sends no read receipt. Only type "1" shows failure toasts. On success the response becomes
     * chatRespData and the adapter is created once, then updated.
     */
    public void getChats(String type) {
        call.getPrvChat("getPrvChatNew",
                        preferenceManager.getRegisteredUserId(),
                        userId,
                        preferenceManager.getSocietyId(),
                        sentTo,
                        type,
                        0)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Subscriber<Object>() {
                               @Override
                               public void onCompleted() {

                               }

                               @Override
                               public void onError(Throwable throwable) {
                                   // On failure of the first load the message bar is shown so the
                                   // user can still type. The spinner and refresh indicator are
                                   // stopped for every type.
                                   throwable.printStackTrace();
                                   runOnUiThread(() -> {
                                       if (type.equalsIgnoreCase("1")) {
                                           linLayMessage.setVisibility(View.VISIBLE);
                                           Tools.toast(ChatViewActivity.this, "Failed to sent message", VariableBag.ERROR);
                                       }
                                       progressBar.setVisibility(View.GONE);
                                       swipeRefreshChat.setRefreshing(false);
                                   });
                               }

                               @Override
                               public void onNext(Object response) {
                                   runOnUiThread(() -> {
                                       String encryptedResponse = (String) response;
                                       try {
                                           chatResponse = new Gson().fromJson(GzipUtils.decrypt(encryptedResponse), ChatResponse.class);
                                           progressBar.setVisibility(View.GONE);
                                           swipeRefreshChat.setRefreshing(false);
                                           if (chatResponse != null && chatResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                                               chatRespData = chatResponse;
                                               recy_chat_quotation.setVisibility(View.VISIBLE);
                                               if (chatViewAdapter == null) {
                                                   chatViewAdapter = new ChatViewAdapter(ChatViewActivity.this, chatRespData);
                                                   recy_chat_quotation.setAdapter(chatViewAdapter);

                                                   recy_chat_quotation.scrollToPosition(chatRespData.getChat().size() - 1);
                                               } else {

                                                   chatViewAdapter.UpdateData(chatRespData);
                                                   // Scrolling to the bottom happens only when rows
                                                   // were added. On the first load it always happens;
                                                   // on a type "0" or "2" reload it is skipped when
                                                   // palyView is not -1.
                                                   if (chatRespData.getChat().size() > lastCount) {
                                                       if (type.equalsIgnoreCase("1")) {
                                                           recy_chat_quotation.scrollToPosition(chatRespData.getChat().size() - 1);
                                                       } else if (palyView == -1) {
                                                           recy_chat_quotation.scrollToPosition(chatRespData.getChat().size() - 1);
                                                       }
                                                   }
                                               }
                                               lastCount = chatRespData.getChat().size();
                                               // Every load except type "2" also marks the
                                               // conversation read on the server.
                                               if (!type.equalsIgnoreCase("2"))
                                                   callReadToUser();
                                           } else {
                                               if (type.equalsIgnoreCase("1")) {
                                                   if (chatResponse != null)
                                                       Tools.toast(ChatViewActivity.this, chatResponse.getMessage(), VariableBag.ERROR);
                                                   else
                                                       Tools.toast(ChatViewActivity.this, "Failed to sent message", VariableBag.ERROR);
                                               }

                                           }


                                       } catch (Exception e) {
                                           // Decryption or parsing failures stop the spinners the
                                           // same way a network error does.
                                           e.printStackTrace();
                                           progressBar.setVisibility(View.GONE);
                                           swipeRefreshChat.setRefreshing(false);
                                           if (type.equalsIgnoreCase("1"))
                                               Tools.toast(ChatViewActivity.this, "Failed to sent message", VariableBag.ERROR);
                                       }
                                   });
                               }

                           }


                );
    }

    /**
     * With isCompress set, the file sent is the copy produced by Tools.compressImage rather than
     * the original. The part carries the file's own name, and the form field name comes from the
     * caller, such as "chat_doc[0]".
     */
    private MultipartBody.Part prepareFilePart(String partName, String filePath, boolean isCompress) {
        File file;
        if (isCompress) {
            file = new File(Tools.compressImage(this, filePath));
        } else {
            file = new File(filePath);
        }
        RequestBody requestFile = RequestBody.create(file, MediaType.parse("multipart/form-data"));
        // MultipartBody.Part is used to send also the actual file name
        return MultipartBody.Part.createFormData(partName, file.getName(), requestFile);
    }

    /**
     * Uploads documents, audio or video through UploadSingleChatFile and a progress notification.
     * When history is loaded, each path also gets a provisional row marked uploading; otherwise
     * only the upload runs. The upload's completion comes back through a listener holding the
     * notification id, and onUploadFinished reloads the list.
     */
    public void postDocToServer(List<String> filePathsToRemove, String msgType, MultipartBody.Part partsImage) {

        RequestBody bodyafterImg = RequestBody.create(preferenceManager.getKeyValueString(VariableBag.USER_PROFILE), MediaType.parse("text/plain"));//userProfile
        RequestBody bodyusername = RequestBody.create(preferenceManager.getUserName(), MediaType.parse("text/plain"));
        RequestBody bodymsgType = RequestBody.create(msgType, MediaType.parse("text/plain"));

        RequestBody bodyBlock = RequestBody.create(preferenceManager.getKeyValueString(VariableBag.BLOCK_NAME), MediaType.parse("text/plain"));
        RequestBody bodyuserMobile = RequestBody.create(preferenceManager.getKeyValueString(VariableBag.Country_Code) + preferenceManager.getKeyValueString("mobile"), MediaType.parse("text/plain"));
        RequestBody bodyprivacy = RequestBody.create(preferenceManager.getKeyValueBoolean("privecy") ? "0" : "1", MediaType.parse("text/plain"));
        // Only audio and video carry a real duration
        RequestBody bodyDoc = RequestBody.create(!msgType.equalsIgnoreCase(VariableBag.MSG_TYPE_AUDIO) && !msgType.equalsIgnoreCase(VariableBag.MSG_TYPE_VIDEO)
                ? "00:00" : Tools.getDuration(new File(filePathsToRemove.get(0))), MediaType.parse("text/plain"));


        if (chatRespData != null && chatViewAdapter != null) {
            List<ChatResponse.Chat> localData = chatRespData.getChat();
            List<MultipartBody.Part> parts = new ArrayList<>();
            List<RequestBody> multiPartFilePartsType = new ArrayList<>();
            int imgPos = 0;
            StringBuilder csv = new StringBuilder();

            for (String imgPath : filePathsToRemove) {
                ChatResponse.Chat currentMessageData = new ChatResponse.Chat();
                currentMessageData.setChatId("0");
                currentMessageData.setDate(false);
                currentMessageData.setMsgType(msgType);
                currentMessageData.setFile_original_name(getFileName(imgPath));
                // Size is stored in whole kilobytes by integer division, so 2,560,000 bytes
                // becomes "2500" and files under 1024 bytes show "0".
                currentMessageData.setFile_size(String.valueOf(Integer.parseInt(String.valueOf(new File(imgPath).length() / 1024))));
                currentMessageData.setMyMsg("1");
                currentMessageData.setMsgDate("Just now");
                currentMessageData.setMsgStatus("0");
                currentMessageData.setUploading(true);
                currentMessageData.setMsgDateView("");
                currentMessageData.setMsgData("");
                currentMessageData.setMsgImg(imgPath);
                localData.add(currentMessageData);

                Tools.log("@@@", "postDocToServer: " + imgPath);
                // Each file gets an empty caption part, keeping this list the same length as the
                // file parts.
                multiPartFilePartsType.add(RequestBody.create("", MediaType.parse("text/plain")));
                // A prepared part is attached once per path, so three paths with a non-null
                // partsImage send three copies of that part.
                if (partsImage == null) {
                    parts.add(prepareFilePart("chat_doc[" + imgPos + "]", imgPath, false));
                } else {
                    parts.add(partsImage);
                }
                imgPos++;

                // The newline-separated file names become the notification title.
                csv.append(getFileName(imgPath)).append("\n");
            }
            chatViewAdapter.UpdateData(chatRespData);
            recy_chat_quotation.scrollToPosition(chatRespData.getChat().size() - 1);

            // Despite its name, this body carries the API action name "addChatWithDoc". The reply
            // body is empty, so attachments never carry a quoted reply.
            RequestBody bodyChatReplyIsImage = RequestBody.create("addChatWithDoc", MediaType.parse("text/plain"));
            RequestBody bodyRetailerId = RequestBody.create(preferenceManager.getSocietyId(), MediaType.parse("text/plain"));
            RequestBody bodyAgentId = RequestBody.create(preferenceManager.getRegisteredUserId(), MediaType.parse("text/plain"));
            RequestBody bodySentBy = RequestBody.create(userId, MediaType.parse("text/plain"));
            RequestBody bodySentTo = RequestBody.create(sentTo, MediaType.parse("text/plain"));
            RequestBody secondAuth = RequestBody.create(preferenceManager.getUserName(), MediaType.parse("text/plain"));
            RequestBody bodyChatReply = RequestBody.create("", MediaType.parse("text/plain"));

            // The same builder instance is reused for every upload; the distinct notification id
            // is what keeps each upload's notification separate.
            NotificationCompat.Builder mBuilder = this.mBuilder;
            mBuilder.setContentTitle(csv);
            mBuilder.setContentText("Upload in progress");
            mBuilder.setAutoCancel(false);
            // With the indeterminate flag set to true, the 100/100 values are ignored and a moving
            // bar shows instead.
            mBuilder.setProgress(100, 100, true);
            mBuilder.setLights(Color.RED, 1000, 300);
            mBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
            mBuilder.setSmallIcon(R.drawable.logo);
            // Notification ids fall in 0 to 999.
            int id = getRandomNumber(0, 1000);
            mNotifyManager.notify(id, mBuilder.build());

            new UploadSingleChatFile(
                    id,
                    mBuilder,
                    mNotifyManager,
                    bodyafterImg,
                    bodyDoc,
                    bodyusername,
                    bodymsgType,

                    bodyBlock,
                    bodyuserMobile,
                    bodyprivacy,

                    bodyChatReplyIsImage,
                    bodyRetailerId,
                    bodyAgentId,
                    bodySentBy,
                    bodySentTo,
                    secondAuth,
                    bodyChatReply,
                    parts,
                    multiPartFilePartsType,
                    call,
                    new ChatViewActivityUploadedListener(this, id, 0)).execute((Void) null);
        } else {
            List<MultipartBody.Part> parts = new ArrayList<>();
            List<RequestBody> multiPartFilePartsType = new ArrayList<>();
            int imgPos = 0;
            StringBuilder csv = new StringBuilder();
            for (String imgPath : filePathsToRemove) {
                multiPartFilePartsType.add(RequestBody.create("", MediaType.parse("text/plain")));
                if (partsImage == null) {
                    parts.add(prepareFilePart("chat_doc[" + imgPos + "]", imgPath, false));
                } else {
                    parts.add(partsImage);
                }
                imgPos++;

                csv.append(getFileName(imgPath)).append("\n");
            }


            RequestBody bodyChatReplyIsImage = RequestBody.create("addChatWithDoc", MediaType.parse("text/plain"));
            RequestBody bodyRetailerId = RequestBody.create(preferenceManager.getSocietyId(), MediaType.parse("text/plain"));
            RequestBody bodyAgentId = RequestBody.create(preferenceManager.getRegisteredUserId(), MediaType.parse("text/plain"));
            RequestBody bodySentBy = RequestBody.create(userId, MediaType.parse("text/plain"));
            RequestBody bodySentTo = RequestBody.create(sentTo, MediaType.parse("text/plain"));
            RequestBody secondAuth = RequestBody.create(preferenceManager.getUserName(), MediaType.parse("text/plain"));
            RequestBody bodyChatReply = RequestBody.create("", MediaType.parse("text/plain"));

            NotificationCompat.Builder mBuilder = this.mBuilder;
            mBuilder.setContentTitle(csv);
            mBuilder.setContentText("Upload in progress");
            mBuilder.setAutoCancel(false);
            mBuilder.setProgress(100, 100, true);
            mBuilder.setLights(Color.RED, 1000, 300);
            mBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
            mBuilder.setSmallIcon(R.drawable.logo);
            int id = getRandomNumber(0, 1000);
            mNotifyManager.notify(id, mBuilder.build());

            new UploadSingleChatFile(
                    id,
                    mBuilder,
                    mNotifyManager,
                    bodyafterImg,
                    bodyDoc,
                    bodyusername,
                    bodymsgType,

                    bodyBlock,
                    bodyuserMobile,
                    bodyprivacy,
                    bodyChatReplyIsImage,
                    bodyRetailerId,
                    bodyAgentId,
                    bodySentBy,
                    bodySentTo,
                    secondAuth,
                    bodyChatReply,
                    parts,
                    multiPartFilePartsType,
                    call,
                    new ChatViewActivityUploadedListener(this, id, 1)).execute((Void) null);
        }


    }

    /**
     * Success reloads the list and removes that upload's notification. On failure both stay, and
     * the provisional rows keep their uploading flag until a later reload.
     */
    final void onUploadFinished(boolean isSuccess, int id) {
        if (isSuccess) {
            getChats("0");
            mNotifyManager.cancel(id);
        }
    }

    /**
     * Uploads picked images with captions. Each image is compressed before sending and its caption
     * goes in the matching entry of multiPartFilePartsType. As with documents, provisional rows
     * appear only when history is loaded, and the duration is fixed at "00:00".
     */
    public void postImagesToServer(List<ChatImageHelper> filePathsToRemove) {

        if (bottomSheetDialog != null && bottomSheetDialog.isVisible())
            bottomSheetDialog.dismiss();

        RequestBody bodyDoc = RequestBody.create("00:00", MediaType.parse("text/plain"));
        RequestBody bodyafterImg = RequestBody.create(preferenceManager.getKeyValueString(VariableBag.USER_PROFILE), MediaType.parse("text/plain"));//userProfile
        RequestBody bodyusername = RequestBody.create(preferenceManager.getUserName(), MediaType.parse("text/plain"));

        RequestBody bodyBlock = RequestBody.create(preferenceManager.getKeyValueString(VariableBag.BLOCK_NAME), MediaType.parse("text/plain"));
        RequestBody bodyuserMobile = RequestBody.create(preferenceManager.getKeyValueString(VariableBag.Country_Code) + preferenceManager.getKeyValueString("mobile"), MediaType.parse("text/plain"));
        RequestBody bodyprivacy = RequestBody.create(preferenceManager.getKeyValueBoolean("privecy") ? "0" : "1", MediaType.parse("text/plain"));
        RequestBody bodyChatReply = RequestBody.create("", MediaType.parse("text/plain"));
        RequestBody bodymsgType = RequestBody.create(VariableBag.MSG_TYPE_IMAGE , MediaType.parse("text/plain"));


        if (chatRespData != null && chatViewAdapter != null) {
            List<ChatResponse.Chat> localData = chatRespData.getChat();
            List<MultipartBody.Part> parts = new ArrayList<>();
            List<RequestBody> multiPartFilePartsType = new ArrayList<>();
            int imgPos = 0;
            StringBuilder csv = new StringBuilder();

            for (ChatImageHelper imgPath : filePathsToRemove) {
                ChatResponse.Chat currentMessageData = new ChatResponse.Chat();
                currentMessageData.setChatId("0");
                currentMessageData.setDate(false);
                currentMessageData.setMsgType(VariableBag.MSG_TYPE_IMAGE);
                currentMessageData.setMyMsg("1");
                currentMessageData.setMsgDate("Just now");
                currentMessageData.setMsgStatus("0");
                currentMessageData.setUploading(true);
                currentMessageData.setMsgDateView("");
                currentMessageData.setMsgData("" + imgPath.getImgeMsg());
                currentMessageData.setMsgImg(imgPath.getImgPath());
                localData.add(currentMessageData);

                multiPartFilePartsType.add(RequestBody.create(imgPath.getImgeMsg(), MediaType.parse("text/plain")));
                parts.add(prepareFilePart("chat_doc[" + imgPos + "]", imgPath.getImgPath(), true));
                imgPos++;
                csv.append(getFileName(imgPath.getImgPath())).append("\n");
            }
            chatViewAdapter.UpdateData(chatRespData);
            recy_chat_quotation.scrollToPosition(chatRespData.getChat().size() - 1);

            RequestBody bodyChatReplyIsImage = RequestBody.create("addChatWithDoc", MediaType.parse("text/plain"));
            RequestBody bodyRetailerId = RequestBody.create(preferenceManager.getSocietyId(), MediaType.parse("text/plain"));
            RequestBody bodyAgentId = RequestBody.create(preferenceManager.getRegisteredUserId(), MediaType.parse("text/plain"));
            RequestBody bodySentBy = RequestBody.create(userId, MediaType.parse("text/plain"));
            RequestBody bodySentTo = RequestBody.create(sentTo, MediaType.parse("text/plain"));
            // Only this branch appends the designation, giving for example "User(Admin)"; the
            // branch for unloaded history sends the bare user name.
            RequestBody secondAuth = RequestBody.create(preferenceManager.getUserName() + "(" +
                    preferenceManager.getKeyValueString(VariableBag.Designation) + ")", MediaType.parse("text/plain"));

            NotificationCompat.Builder mBuilder = this.mBuilder;
            mBuilder.setContentTitle(csv);
            mBuilder.setContentText("Upload in progress");
            mBuilder.setAutoCancel(false);
            mBuilder.setProgress(100, 100, true);
            mBuilder.setLights(Color.RED, 1000, 300);
            mBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
            mBuilder.setSmallIcon(R.drawable.logo);
            int id = getRandomNumber(0, 1000);
            mNotifyManager.notify(id, mBuilder.build());

            new UploadSingleChatFile(
                    id,
                    mBuilder,
                    mNotifyManager,
                    bodyafterImg,
                    bodyDoc,
                    bodyusername,
                    bodymsgType,
                    bodyBlock,
                    bodyuserMobile,
                    bodyprivacy,
                    bodyChatReplyIsImage,
                    bodyRetailerId,
                    bodyAgentId,
                    bodySentBy,
                    bodySentTo,
                    secondAuth,
                    bodyChatReply,
                    parts,
                    multiPartFilePartsType,
                    call,
                    new ChatViewActivityUploadedListener(this, id, 2)).execute((Void) null);
        } else {
            List<MultipartBody.Part> parts = new ArrayList<>();
            List<RequestBody> multiPartFilePartsType = new ArrayList<>();
            int imgPos = 0;
            StringBuilder csv = new StringBuilder();
            for (ChatImageHelper imgePath : filePathsToRemove) {

                multiPartFilePartsType.add(RequestBody.create(imgePath.getImgeMsg(), MediaType.parse("text/plain")));
                parts.add(prepareFilePart("chat_doc[" + imgPos + "]", imgePath.getImgPath(), true));

                imgPos++;

                csv.append(getFileName(imgePath.getImgPath())).append("\n");
            }

            RequestBody bodyChatReplyIsImage = RequestBody.create("addChatWithDoc", MediaType.parse("text/plain"));
            RequestBody bodyRetailerId = RequestBody.create(preferenceManager.getSocietyId(), MediaType.parse("text/plain"));
            RequestBody bodyAgentId = RequestBody.create(preferenceManager.getRegisteredUserId(), MediaType.parse("text/plain"));
            RequestBody bodySentBy = RequestBody.create(userId, MediaType.parse("text/plain"));
            RequestBody bodySentTo = RequestBody.create(sentTo, MediaType.parse("text/plain"));
            RequestBody secondAuth = RequestBody.create(preferenceManager.getUserName(), MediaType.parse("text/plain"));

            NotificationCompat.Builder mBuilder = this.mBuilder;
            mBuilder.setContentTitle(csv);
            mBuilder.setContentText("Upload in progress");
            mBuilder.setAutoCancel(false);
            mBuilder.setProgress(100, 100, true);
            mBuilder.setLights(Color.RED, 1000, 300);
            mBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
            mBuilder.setSmallIcon(R.drawable.logo);
            int id = getRandomNumber(0, 1000);
            mNotifyManager.notify(id, mBuilder.build());

            new UploadSingleChatFile(
                    id,
                    mBuilder,
                    mNotifyManager,
                    bodyafterImg,
                    bodyDoc,
                    bodyusername,
                    bodymsgType,
                    bodyBlock,
                    bodyuserMobile,
                    bodyprivacy,
                    bodyChatReplyIsImage,
                    bodyRetailerId,
                    bodyAgentId,
                    bodySentBy,
                    bodySentTo,
                    secondAuth,
                    bodyChatReply,
                    parts,
                    multiPartFilePartsType,
                    call,
                    new ChatViewActivityUploadedListener(this, id, 3)).execute((Void) null);
        }


    }

    /**
     * Inflates the delete action into the contextual bar.
     */
    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        mode.getMenuInflater().inflate(R.menu.chat_select_menu, menu);
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // Returning false tells the framework the menu needs no update after creation.
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        // Builds a comma-separated id list and drops the trailing comma: ids 12 and 15 become
        // "12,15," and then "12,15". finish() also triggers onDestroyActionMode, which repeats the
        // reset done here.
        if (item.getItemId() == R.id.action_delete) {
            StringBuilder stringBuilder = new StringBuilder();
            for (int pos = 0; pos < selectedMessage.size(); pos++) {
                stringBuilder.append(selectedMessage.get(pos).getChatId()).append(",");
            }
            deleteMessage(Tools.removeLastCharacter(stringBuilder.toString()));
            actionMode.finish();
            isMultiSelect = false;
            selectedMessage = new ArrayList<>();
            chatViewAdapter.setSelectedIds(new ArrayList<>());
            return true;
        }
        return false;
    }

    /**
     * Clears all selection state when the bar closes by any route. The adapter must already exist,
     * which holds because selection works on adapter rows.
     */
    @Override
    public void onDestroyActionMode(ActionMode mode) {
        actionMode = null;
        isMultiSelect = false;
        selectedMessage = new ArrayList<>();
        chatViewAdapter.setSelectedIds(new ArrayList<>());
    }

    /**
     * Shows a loading overlay during the request. Any response, whatever its status, reloads the
     * list; only transport errors show a toast.
     */
    private void deleteMessage(String id) {
        tools.showLoading();
        call.deleteChatMulti("deleteChatMulti", preferenceManager.getRegisteredUserId(), id, preferenceManager.getSocietyId())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        runOnUiThread(() -> {
                            tools.stopLoading();
                            Tools.toast(ChatViewActivity.this, "Failed to sent message", VariableBag.ERROR);
                        });
                    }

                    @Override
                    public void onNext(Object response) {
                        runOnUiThread(() -> {
                            tools.stopLoading();
                            getChats("0");
                        });
                    }
                });
    }

    /**
     * Toggles a row in or out of the selection, but only for messages whose sender is the current
     * user. contains and remove depend on ChatResponse.Chat equality. The bar title shows the
     * count, and an empty selection closes the bar.
     */
    @SuppressLint("NotifyDataSetChanged")
    public final void multiSelect(int position) {
        ChatResponse.Chat data = chatViewAdapter.getItem(position);
        if (data != null && actionMode != null && data.getMsgBy() != null) {
            if (data.getMsgBy().equalsIgnoreCase(preferenceManager.getRegisteredUserId())) {
                if (selectedMessage.contains(data)) {
                    selectedMessage.remove(data);
                } else {
                    selectedMessage.add(data);
                }
            } else {
                Tools.toast(ChatViewActivity.this, "You can only delete your own messages", 0);
            }

            if (selectedMessage.size() > 0) {
                actionMode.setTitle(String.valueOf(selectedMessage.size()));
            } else {
                actionMode.setTitle("");
                actionMode.finish();
            }
            chatViewAdapter.setSelectedIds(selectedMessage);
        }
    }

    /**
     * Saves into the app's external files dir under "crediaNagpur" and folderName, naming the file
     * filename plus extension. On completion filename is passed to notifyAdapter as a chat id, so
     * callers pass the message's chat id as filename and that row is redrawn. The VM policy is
     * replaced with an empty one before starting.
     */
    public void downloadFile(String url, String filename, ChatResponse.Chat data,String folderName,String extension) {
        Tools.log("@@@", "downloadfile: url " + url);
        Tools.log("@@@", "downloadfile: filename " + filename);

        String fileName = filename + extension;
        File docsFolder = new File(getExternalFilesDir(null) + "/crediaNagpur/");
        if (!docsFolder.exists()) {
            docsFolder.mkdirs();
        }

        String filePath = docsFolder.getPath() + File.separator + folderName ;

        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        PRDownloader.download(url, filePath, fileName)
                .build()
                .setOnStartOrResumeListener(() -> {

                })
                .setOnPauseListener(() -> {

                })
                .setOnCancelListener(() -> {

                })
                .setOnProgressListener(progress -> {

                })
                .start(new OnDownloadListener() {
                    @Override
                    public void onDownloadComplete() {
                        notifyAdapter(filename);
                    }

                    @Override
                    public void onError(com.downloader.Error error) {
                        Tools.log("@@@@", "onError: " + error.getServerErrorMessage());
                    }
                });
    }

    /**
     * Redraws every row whose chat id matches, ignoring case. Rows with a null id are skipped.
     */
    private void notifyAdapter(String chatId) {
        if (chatViewAdapter != null && chatRespData != null && chatId != null) {
            for (int i = 0; i < chatRespData.getChat().size(); i++) {
                if (chatRespData.getChat().get(i).getChatId() != null)
                    if (chatRespData.getChat().get(i).getChatId().equalsIgnoreCase(chatId)) {
                        chatViewAdapter.notifyItemChanged(i);
                    }
            }
        }
    }

    public void setHandelImage(ArrayList<String> filePath) {
        // The 500 ms delay lets the picker finish closing before the preview dialog opens.
        new Handler(Looper.getMainLooper()).postDelayed(new ChatViewActivityResponseDispatcher(this, filePath, 0), 500);
    }

    /**
     * Wraps each path with an empty caption for the preview dialog. Exceptions from showing the
     * dialog, such as after state has been saved, are caught.
     */
    final void showImagePreview(ArrayList<String> filePath) {
        final ArrayList<ChatImageHelper> list = new ArrayList<>();
        for (String path : filePath) {
            list.add(new ChatImageHelper(path, ""));
        }

        try {
            ChatImagesFragment chatImagesFragment = new ChatImagesFragment(list, false);
            chatImagesFragment.show(getSupportFragmentManager(), "DialogViewImages");
        } catch (Exception e) {
            e.getLocalizedMessage();
        }
    }

    /**
     * Opens the picker sheet with all five launchers once storage permission is granted. The
     * sheet's own callback is empty, so results arrive only through the launchers. While blocked,
     * the unblock dialog appears instead.
     */
    @OnClick(R.id.imgAttachment)
    public void imgAttachment() {
        if (!selfBlock) {
            Permissions.check(this, new String[]{
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                    }, getString(R.string.storege_per),
                    null, new PermissionHandler() {
                        @Override
                        public void onGranted() {
                            bottomSheetDialog = new BottomSheetMenuPickFragment(VariableBag.VIP_TYPE, waitResultForPhoto, waitResultForGallery, waitResultForFile,
                                    waitResultForPlace, waitResultForContact, parts -> {
                            });
                            bottomSheetDialog.show(getSupportFragmentManager(), "add_photo_dialog_fragment");
                        }
                    });
        } else {
            FincasysDialog pDialog = new FincasysDialog(ChatViewActivity.this, 3);
            pDialog.setTitleText(userName + " " + preferenceManager.getJSONKeyStringObject("block_chat_msg"));
            pDialog.setCancelText(preferenceManager.getJSONKeyStringObject("cancel"));
            pDialog.setConfirmText(preferenceManager.getJSONKeyStringObject("unblock"));
            pDialog.setCancelable(false);
            pDialog.setCancelClickListener(FincasysDialog::dismiss);
            pDialog.setConfirmClickListener(new ChatViewActivityCallbackDispatcher(this, 7));
            pDialog.show();
        }
    }


    public String getFileName(String filePath) {
        // Returns the last path segment, for example "/a/b/report.pdf" gives "report.pdf".
        return new File(filePath).getName();
    }

    /**
     * Returns a value from min inclusive to max exclusive, so (0, 1000) gives 0 to 999. max must
     * exceed min, because nextInt rejects a bound that is not positive.
     */
    public int getRandomNumber(int min, int max) {
        return (new Random()).nextInt((max - min)) + min;
    }

    @Override
    public void onSaveInstanceState(@NotNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // Clears the static slot only if it still refers to this instance.
        unregisterReceiver(nReceiver);
        if (Delegate.chatWebView == this) {
            Delegate.chatWebView = null;
        }
        super.onDestroy();
    }

    /**
     * Its results are observed on the main thread, so views and flags are updated directly without
     * runOnUiThread. Success clears selfBlock, restores the "Block User" label and reloads; a
     * failure status shows the server message.
     */
    private void callNetworkUnBlock() {
        tools.showLoading();
        call.unBlockChatUser("chatUnBlock",
                        preferenceManager.getRegisteredUserId(),
                        userId,
                        preferenceManager.getSocietyId(),
                        preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Subscriber<Object>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                Log.d("retrofitCall", "onError: " + e);
                                tools.stopLoading();
                            }

                            @Override
                            public void onNext(Object response) {
                                try {
                                    CommonResponse exportCallLead =
                                            new Gson().fromJson(
                                                    GzipUtils.decrypt((String) response),
                                                    CommonResponse.class
                                            );

                                    tools.stopLoading();
                                    if (exportCallLead.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                                        selfBlock = false;
                                        strBlockUnBlock = "Block User";
                                        getChats("0");
                                    } else {
                                        Tools.toast(ChatViewActivity.this, exportCallLead.getMessage(), 1);
                                    }
                                } catch (Exception e) {
                                    Log.d("retrofitCall", "onNext: " + e);
                                    tools.stopLoading();
                                }
                            }
                        }
                );

    }

    /**
     * Mirrors unblock: success sets selfBlock, switches the label to "Unblock User" and reloads,
     * after which send and attach lead to the unblock dialog.
     */
    private void callNetworkBlock() {
        tools.showLoading();
        call.blockChatUser("chatBlock",
                        preferenceManager.getRegisteredUserId(),
                        userId,
                        preferenceManager.getSocietyId(),
                        preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Subscriber<Object>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                Log.d("retrofitCall", "onError: " + e);
                                tools.stopLoading();
                            }

                            @Override
                            public void onNext(Object response) {
                                tools.stopLoading();
                                try {
                                    CommonResponse exportCallLead =
                                            new Gson().fromJson(
                                                    GzipUtils.decrypt((String) response),
                                                    CommonResponse.class
                                            );

                                    if (exportCallLead.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                                        selfBlock = true;
                                        strBlockUnBlock = "Unblock User";
                                        getChats("0");
                                    } else {
                                        Tools.toast(ChatViewActivity.this, exportCallLead.getMessage(), 1);
                                    }
                                } catch (Exception e) {
                                    Log.d("retrofitCall", "onNext: " + e);
                                    tools.stopLoading();
                                }
                            }
                        }
                );

    }


    @OnClick(R.id.btn_more)
    public void btn_more() {
        showMenu(btn_more);
    }

    /**
     * Sets the click listener again on each open. The block item opens a confirm dialog worded
     * from the current label. The report item opens the report sheet with type "3" and falls
     * through to return false.
     */
    public void showMenu(View v) {
        popupMenu.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.action_block) {
                FincasysDialog pDialog = new FincasysDialog(ChatViewActivity.this, 3);
                pDialog.setTitleText("Are you sure to " + strBlockUnBlock + " this user?");
                pDialog.setCancelText("Cancel");
                pDialog.setConfirmText(strBlockUnBlock);
                pDialog.setCancelable(false);
                pDialog.setCancelClickListener(FincasysDialog::dismiss);
                pDialog.setConfirmClickListener(new ChatViewActivityCallbackDispatcher(this, 1));
                pDialog.show();
                return true;
            } else if (item.getItemId() == R.id.action_report) {
                ReportPostFragment reportPostFragment = new ReportPostFragment(userId, "3");
                reportPostFragment.show(getSupportFragmentManager(), "reportDialog");
            }
            return false;
        });
        popupMenu.show();
    }

    /**
     * Chooses the request from the label. A label that matches neither string does nothing.
     */
    final void onBlockConfirm(FincasysDialog fincasysDialog) {
        fincasysDialog.dismiss();
        if (strBlockUnBlock.equalsIgnoreCase("Block User"))
            callNetworkBlock();
        else if (strBlockUnBlock.equalsIgnoreCase("Unblock User"))
            callNetworkUnBlock();
    }

    /**
     * Inserts at the cursor or replaces the selection. Negative selection indices are clamped to
     * 0, and min/max handle a reversed selection: start 5 and end 2 replace the range 2 to 5.
     */
    @SuppressLint("SetTextI18n")
    public void setEmoji(String emoji) {
        int start = Math.max(et_msg_chat.getSelectionStart(), 0);
        int end = Math.max(et_msg_chat.getSelectionEnd(), 0);
        et_msg_chat.getText().replace(Math.min(start, end), Math.max(start, end), emoji, 0, emoji.length());
    }

    /**
     * Clears the reply bar and all three reply fields, the same reset addTextMsg performs after
     * sending.
     */
    @OnClick(R.id.ivReplyClose)
    public void ivReplyClose() {
        rlReplyLayout.setVisibility(View.GONE);
        chatReplyId = "0";
        chatReplyMessage = "";
        isImageReply = false;
    }


    /**
     * Picks a MIME type by substring match on the path, and the first match wins: ".docx" hits
     * ".doc", ".mp3" maps to audio/x-wav, and ".png" maps to image/jpeg. If no viewer accepts the
     * typed intent, it retries with the URI alone, then shows a toast.
     */
    public void openFile(Uri path) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            if (path.getPath().contains(".doc") || path.getPath().contains(".docx")) {
                intent.setDataAndType(path, "application/msword");
            } else if (path.getPath().contains(".pdf")) {
                intent.setDataAndType(path, "application/pdf");
            } else if (path.getPath().contains(".ppt") || path.getPath().contains(".pptx")) {
                intent.setDataAndType(path, "application/vnd.ms-powerpoint");
            } else if (path.getPath().contains(".xls") || path.getPath().contains(".xlsx")) {
                intent.setDataAndType(path, "application/vnd.ms-excel");
            } else if (path.getPath().contains(".zip") || path.getPath().contains(".rar")) {
                intent.setDataAndType(path, "application/zip");
            } else if (path.getPath().contains(".rtf")) {
                intent.setDataAndType(path, "application/rtf");
            } else if (path.getPath().contains(".wav") || path.getPath().contains(".mp3")) {
                intent.setDataAndType(path, "audio/x-wav");
            } else if (path.getPath().contains(".gif")) {
                intent.setDataAndType(path, "image/gif");
            } else if (path.getPath().contains(".jpg") || path.getPath().contains(".jpeg") || path.getPath().contains(".png")) {
                intent.setDataAndType(path, "image/jpeg");
            } else if (path.getPath().contains(".txt")) {
                intent.setDataAndType(path, "text/plain");
            } else if (path.getPath().contains(".3gp") || path.getPath().contains(".mpg") || path.getPath().contains(".mpeg") || path.getPath().contains(".mpe") || path.getPath().contains(".mp4") || path.getPath().contains(".avi")) {
                intent.setDataAndType(path, "video/*");
            } else {
                intent.setDataAndType(path, "*/*");
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            try {
                Intent in = new Intent(Intent.ACTION_VIEW);
                in.setData(path);
                startActivity(in);
            } catch (
                    Exception e1)

            {
                e1.printStackTrace();
                Tools.toast(ChatViewActivity.this, "No any document viewer found", 1);
            }
        }
    }

    @SuppressLint({"NonConstantResourceId"})
    @OnClick(R.id.btn_audio_call)
    public void AudioCall() {
        // Dials the resident's mobile, not publicMobile.
        Tools.callDialer(this, recidentMobile);
    }

    @OnClick(R.id.relLayNewMessage)
    public void relLayNewMessage() {
        // Hides the new-message banner and jumps to the last row.
        relLayNewMessage.setVisibility(View.GONE);
        if (recy_chat_quotation != null && chatViewAdapter != null)
            recy_chat_quotation.scrollToPosition(chatViewAdapter.getItemCount() - 1);
    }

    /**
     * Fills the reply bar for the row at position. Date rows are skipped. Types "1" to "5" show
     * the image, document name, audio, location text or contact text preview; any other type shows
     * the message text. Only type "1" sets isImageReply, and chatReplyMessage then holds that
     * row's message data, not its image.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void showQuotedMessage(int position) {

        if (!chatRespData.getChat().get(position).isDate()) {
            rlReplyLayout.setVisibility(View.VISIBLE);
            et_msg_chat.requestFocus();
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.showSoftInput(et_msg_chat, InputMethodManager.SHOW_IMPLICIT);
            if (chatRespData.getChat().get(position).getMsgType() != null && chatRespData.getChat().get(position).getMsgType().equalsIgnoreCase("1")) {
                ivReplyImage.setVisibility(View.VISIBLE);
                tvReplyMessage.setVisibility(View.GONE);
                linAudio.setVisibility(View.GONE);
                linLocation.setVisibility(View.GONE);
                Tools.displayImage(this, ivReplyImage, chatRespData.getChat().get(position).getMsgImg());
                linDocument.setVisibility(View.GONE);
                isImageReply = true;
                linContact.setVisibility(View.GONE);
            } else if (chatRespData.getChat().get(position).getMsgType() != null && chatRespData.getChat().get(position).getMsgType().equalsIgnoreCase("2")) {
                ivReplyImage.setVisibility(View.GONE);
                linDocument.setVisibility(View.VISIBLE);
                linAudio.setVisibility(View.GONE);
                linLocation.setVisibility(View.GONE);
                tvDocName.setText(chatRespData.getChat().get(position).getFile_original_name());
                tvReplyMessage.setVisibility(View.GONE);
                isImageReply = false;
                linContact.setVisibility(View.GONE);
            } else if (chatRespData.getChat().get(position).getMsgType() != null && chatRespData.getChat().get(position).getMsgType().equalsIgnoreCase("3")) {
                ivReplyImage.setVisibility(View.GONE);
                linDocument.setVisibility(View.GONE);
                linLocation.setVisibility(View.GONE);
                linAudio.setVisibility(View.VISIBLE);
                tvReplyMessage.setVisibility(View.GONE);
                isImageReply = false;
                linContact.setVisibility(View.GONE);
            } else if (chatRespData.getChat().get(position).getMsgType() != null && chatRespData.getChat().get(position).getMsgType().equalsIgnoreCase("4")) {
                linDocument.setVisibility(View.GONE);
                ivReplyImage.setVisibility(View.GONE);
                linAudio.setVisibility(View.GONE);
                linLocation.setVisibility(View.VISIBLE);
                tvReplyMessage.setVisibility(View.GONE);
                linContact.setVisibility(View.GONE);
                tvLocName.setText(chatRespData.getChat().get(position).getMsgData());
                isImageReply = false;
            } else if (chatRespData.getChat().get(position).getMsgType() != null && chatRespData.getChat().get(position).getMsgType().equalsIgnoreCase("5")) {
                linDocument.setVisibility(View.GONE);
                ivReplyImage.setVisibility(View.GONE);
                linAudio.setVisibility(View.GONE);
                linLocation.setVisibility(View.GONE);
                linContact.setVisibility(View.VISIBLE);
                tvReplyMessage.setVisibility(View.GONE);
                tvContactName.setText(chatRespData.getChat().get(position).getMsgData());
                isImageReply = false;
            } else {
                linLocation.setVisibility(View.GONE);
                linDocument.setVisibility(View.GONE);
                isImageReply = false;
                linContact.setVisibility(View.GONE);
                linAudio.setVisibility(View.GONE);
                ivReplyImage.setVisibility(View.GONE);
                tvReplyMessage.setVisibility(View.VISIBLE);
                tvReplyMessage.setText("" + chatRespData.getChat().get(position).getMsgData());
            }
            // The quoted row's chat id goes with the next send, or until the reply bar is closed.
            // "0" means no reply.
            chatReplyId = chatRespData.getChat().get(position).getChatId();
            chatReplyMessage = chatRespData.getChat().get(position).getMsgData();
        }
    }

    // The handlers the screen's listener classes (ChatViewActivityClickDispatcher and the others) call.
    static void onDocumentUploadFinished(ChatViewActivity chatViewActivity, boolean isSuccess, int id) {
        chatViewActivity.onUploadFinished(isSuccess, id);
    }

    /**
     * The BeforeLoad variants serve uploads started before history loaded. All four completion
     * helpers end in the same onUploadFinished.
     */
    static void onDocumentUploadFinishedBeforeLoad(ChatViewActivity chatViewActivity, boolean isSuccess, int id) {
        chatViewActivity.onUploadFinished(isSuccess, id);
    }

    static void onImagesUploadFinished(ChatViewActivity chatViewActivity, boolean isSuccess, int id) {
        chatViewActivity.onUploadFinished(isSuccess, id);
    }

    static void onImagesUploadFinishedBeforeLoad(ChatViewActivity chatViewActivity, boolean isSuccess, int id) {
        chatViewActivity.onUploadFinished(isSuccess, id);
    }

    /**
     * These run on the upload's thread and hop to the UI thread before onUploadFinished touches
     * views. The message argument is not used.
     */
    static void onDocumentUploaded(ChatViewActivity chatViewActivity, int id, boolean isSuccess, String message) {
        chatViewActivity.runOnUiThread(new ChatViewActivityUploadFinishedRunnable(chatViewActivity, isSuccess, id, 0));
    }

    static void onDocumentUploadedBeforeLoad(ChatViewActivity chatViewActivity, int id, boolean isSuccess, String message) {
        chatViewActivity.runOnUiThread(new ChatViewActivityUploadFinishedRunnable(chatViewActivity, isSuccess, id, 1));
    }

    static void onImagesUploaded(ChatViewActivity chatViewActivity, int id, boolean isSuccess, String message) {
        chatViewActivity.runOnUiThread(new ChatViewActivityUploadFinishedRunnable(chatViewActivity, isSuccess, id, 2));
    }

    static void onImagesUploadedBeforeLoad(ChatViewActivity chatViewActivity, int id, boolean isSuccess, String message) {
        chatViewActivity.runOnUiThread(new ChatViewActivityUploadFinishedRunnable(chatViewActivity, isSuccess, id, 3));
    }

    static void onSendUnblockConfirmClick(ChatViewActivity chatViewActivity, FincasysDialog fincasysDialog) {
        chatViewActivity.onUnblockConfirm(fincasysDialog);
    }

    static void onAttachmentUnblockConfirmClick(ChatViewActivity chatViewActivity, FincasysDialog fincasysDialog) {
        chatViewActivity.onUnblockConfirm(fincasysDialog);
    }

    static void onBlockMenuConfirmClick(ChatViewActivity chatViewActivity, FincasysDialog fincasysDialog) {
        chatViewActivity.onBlockConfirm(fincasysDialog);
    }

    static void onCameraResult(ChatViewActivity chatViewActivity, ActivityResult result) {
        chatViewActivity.onPhotoResult(result);
    }

    static void onGalleryPickResult(ChatViewActivity chatViewActivity, ActivityResult result) {
        chatViewActivity.onGalleryResult(result);
    }

    static void onDocumentResult(ChatViewActivity chatViewActivity, ActivityResult result) {
        chatViewActivity.onFileResult(result);
    }

    static void onLocationResult(ChatViewActivity chatViewActivity, ActivityResult result) {
        chatViewActivity.onPlaceResult(result);
    }

    static void onContactPickResult(ChatViewActivity chatViewActivity, ActivityResult result) {
        chatViewActivity.onContactResult(result);
    }

    static void onBackClick(ChatViewActivity chatViewActivity, View view) {
        chatViewActivity.onBackArrowClick(view);
    }

    static void onProfilePicClick(ChatViewActivity chatViewActivity, View view) {
        chatViewActivity.onProfileClick(view);
    }

    static void onUserNameClick(ChatViewActivity chatViewActivity, View view) {
        chatViewActivity.onProfileClick(view);
    }

    static void onEmojiKeyboardToggleClick(ChatViewActivity chatViewActivity, View view) {
        chatViewActivity.onKeyboardIconClick(view);
    }

    static void previewCameraPhoto(ChatViewActivity chatViewActivity) {
        chatViewActivity.showPickedImages();
    }

    static void previewGalleryImages(ChatViewActivity chatViewActivity) {
        chatViewActivity.showPickedImages();
    }

    static void uploadPickedDocument(ChatViewActivity chatViewActivity) {
        chatViewActivity.sendPickedDocument();
    }

    static void openEmojiPanel(ChatViewActivity chatViewActivity) {
        chatViewActivity.showEmojiPanel();
    }

    static void onKeyboardShown(ChatViewActivity chatViewActivity) {
        chatViewActivity.showKeyboardPanel();
    }

    static void markAllMessagesRead(ChatViewActivity chatViewActivity) {
        chatViewActivity.markAllRead();
    }

    static void reloadChatsFromPush(ChatViewActivity chatViewActivity) {
        // Type "2" reloads without sending a read receipt.
        chatViewActivity.getChats("2");
    }

    static void openImagePreviewDialog(ChatViewActivity chatViewActivity, ArrayList<String> filePath) {
        chatViewActivity.showImagePreview(filePath);
    }

    static void onMainLayoutGlobalLayout(ChatViewActivity chatViewActivity) {
        // Invoked on every global layout pass of the main layout, so the keyboard heights stay
        // current.
        chatViewActivity.onMainLayoutChanged();
    }

}

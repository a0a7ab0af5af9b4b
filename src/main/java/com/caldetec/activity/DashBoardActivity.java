/*
 * Drives the home screen: onViewReady wires the lists, the result launchers and the click
 * dispatchers, and most later work, such as loads, refreshes and tutorial steps, is posted to the
 * main-looper handler instead of running inline. The menu, slider and vendor fetches go through
 * dashboardCall, which runs the request on an io thread and delivers on a new thread, so each
 * subscriber hops back to the UI thread before it touches views. Menu clicks resolve through
 * SCREENS and open with one of three result launchers, whose callbacks show returned messages or
 * post loads again. State such as appmenus, lockPin, subMenuResult and selectedMember is filled by
 * one step and read by a later click or callback.
 */
package com.caldetec.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.app.NotificationManagerCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.caldetec.R;
import com.caldetec.login.LoginSuccessDispatcher;
import com.google.firebase.messaging.FirebaseMessaging;
import com.caldetec.chat.NewMessageListActivity;
import com.caldetec.fireChat.ChatRecentMainActivity;
import com.caldetec.payment.PaymentFetchDataActivity;
import com.caldetec.serviceProviderOld.ServiceProviderActivity;
import com.caldetec.settings.SettingsActivity;
import com.caldetec.adapter.HomeMenuAdapter;
import com.caldetec.adapter.ImageSliderInfiniteAdapter;
import com.caldetec.adapter.MemberHomeAdapter;
import com.caldetec.baseclass.BaseActivityClass;
import com.caldetec.fragment.ImageViewFragment;
import com.caldetec.loopingviewpager.LoopingViewPager;
import com.caldetec.loopingviewpager.indicator.CustomShapePagerIndicator;
import com.caldetec.networkResponce.HomeMenuResponse;
import com.caldetec.networkResponce.ServiceProviderDetailsResponse;
import com.caldetec.networkResponce.SliderResponse;
import com.caldetec.pinLocker.LockPinDialogFragment;
import com.caldetec.utils.Delegate;
import com.caldetec.utils.FincasysDialog;
import com.caldetec.utils.GzipUtils;
import com.caldetec.utils.PreferenceManager;
import com.caldetec.utils.Tools;
import com.caldetec.utils.VariableBag;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import me.toptas.fancyshowcase.FancyShowCaseView;
import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * The app's home: the menu that leads to every screen, the slider, the society's members and the
 * local vendors, with the user's name and unit on top. Locked menu entries open only after the
 * app-lock PIN. A tutorial walks through the screen on the first open.
 */
public class DashBoardActivity extends BaseActivityClass {

    // The screen each menu click key opens.
    static final Map<String, Class<?>> SCREENS = new HashMap<>();

    static {
        // Keys are the menuClick strings that come with the menu reply; a key missing from this
        // map makes openScreen show the coming_soon dialog instead of launching anything.
        SCREENS.put("add_tenant", AddTenantActivity.class);
        SCREENS.put("chat", NewMessageListActivity.class);
        SCREENS.put("payment", PaymentFetchDataActivity.class);
        SCREENS.put("settings", SettingsActivity.class);
        SCREENS.put("service_provider", ServiceProviderActivity.class);
        SCREENS.put("fire_chat", ChatRecentMainActivity.class);
        SCREENS.put("quiz", com.caldetec.KBG.KBGListNewActivity.class);
    }

    /**
     * Written as "1" once the tutorial passes its last view; onViewReady starts the tutorial only
     * while this key does not read "1".
     */
    static final String SHOW_CASE_DONE = "dashboard_show_case_done";
    /**
     * Preference key for the slider reply stored as Gson JSON: saveYouTubeDataTask writes it and
     * displayEntriesTask reads it back into setSlider.
     */
    static final String SLIDER_CACHE = "sliderResponse";

    @BindView(R.id.dashBoardTvTitle)
    public TextView tvTitle;
    @BindView(R.id.dashBoardTvSocietyName)
    public TextView tvSocietyName;
    @BindView(R.id.dashBoardImgNotification)
    public ImageView imgNotification;
    @BindView(R.id.dashBoardImgMore)
    public ImageView imgMore;
    @BindView(R.id.dashBoardProgress)
    public ProgressBar progressBar;
    @BindView(R.id.dashBoardImgProfile)
    public CircularImageView imgProfile;
    @BindView(R.id.dashBoardTvUserName)
    public TextView tvUserName;
    @BindView(R.id.dashBoardTvUnitName)
    public TextView tvUnitName;
    @BindView(R.id.dashBoardFrameSlider)
    public FrameLayout frameSlider;
    @BindView(R.id.viewPager)
    public LoopingViewPager viewPager;
    @BindView(R.id.indicator)
    public CustomShapePagerIndicator indicator;
    @BindView(R.id.dashBoardRecyclerMenu)
    public RecyclerView recyclerMenu;
    @BindView(R.id.dashBoardTvMembers)
    public TextView tvMembers;
    @BindView(R.id.dashBoardRecyclerMember)
    public RecyclerView recyclerMember;
    @BindView(R.id.dashBoardLinVendor)
    public LinearLayout linVendor;
    @BindView(R.id.dashBoardTvVendors)
    public TextView tvVendors;
    @BindView(R.id.dashBoardRecyclerVendor)
    public RecyclerView recyclerVendor;

    /**
     * Bound to the main looper, so every runnable posted here runs on the UI thread after the
     * current step has returned.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Top-level entries and entries opened after the PIN are launched through this one.
     */
    public ActivityResultLauncher<Intent> menuLauncher;
    /**
     * Used only for the system's app notification settings screen.
     */
    public ActivityResultLauncher<Intent> notificationLauncher;
    /**
     * Sub-menu entries are launched through this one; its result ends up in subMenuResult.
     */
    public ActivityResultLauncher<Intent> subMenuLauncher;
    /**
     * Replaced on each successful menu load; the attach listener indexes it by adapter position,
     * so it has to be the same list the menu adapter shows.
     */
    public List<HomeMenuResponse.Appmenu> appmenus = new ArrayList<>();
    /**
     * Taken from the menu reply and handed to LockPinDialogFragment when a locked entry is
     * clicked.
     */
    public String lockPin;
    public SliderResponse sliderResponse;
    /**
     * Set when a member is tapped so that the dialog's call button can dial that member's mobile
     * later.
     */
    public SliderResponse.Member selectedMember;
    /**
     * Holds the latest sub-menu launcher result until handleResult3Task shows its message; stays
     * null until a sub-menu screen has returned.
     */
    public ActivityResult subMenuResult;
    /**
     * Points to the open sub-menu dialog; its close button and every sub-entry click dismiss it
     * through this field.
     */
    public Dialog subMenuDialog;
    public Dialog memberDialog;
    public PopupWindow popupWindow;
    public Snackbar snackbar;
    public FancyShowCaseView showCase;
    /**
     * Index into showCaseViews of the view the tutorial currently highlights; each Next click
     * moves it on by one.
     */
    public int showCaseStep;

    @Override
    public int getContentView() {
        return R.layout.activity_dash_board;
    }

    @Override
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        super.onViewReady(savedInstanceState, intent);
        // Published statically so onNotificationViewAllDialogClick, which receives only the
        // dialog, can reach notificationLauncher; onDestroy clears it only while it still points
        // to this instance.
        Delegate.dashBoardActivity = this;
        // The society's notices arrive on its topic.
        FirebaseMessaging.getInstance().subscribeToTopic(preferenceManager.getSocietyId()).addOnSuccessListener(new LoginSuccessDispatcher(1));
        // AndroidX requires result launchers to be registered before the activity is started, so
        // these three registrations belong in setup and must not move into click handlers.
        menuLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), (ActivityResultCallback) new DashBoardActivityCallbackDispatcher(this, 2));
        notificationLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), (ActivityResultCallback) new DashBoardActivityCallbackDispatcher(this, 3));
        subMenuLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), (ActivityResultCallback) new DashBoardActivityCallbackDispatcher(this, 4));

        tvMembers.setText(label("members"));
        tvVendors.setText(label("vendors"));
        // The menu is a three-column grid; the sub-menu dialog uses the same shape.
        recyclerMenu.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerMember.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerVendor.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // A locked entry's click asks for the PIN instead of opening its screen.
        recyclerMenu.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
                // Runs each time an entry view attaches, so recycled views are checked again;
                // setOnClickListener replaces any listener already on the view, which makes a
                // locked entry ask for the PIN.
                int position = recyclerMenu.getChildAdapterPosition(view);
                HomeMenuResponse.Appmenu appmenu = appmenus.get(position);
                if (appmenu.isLocked()) {
                    view.setOnClickListener(new DashBoardActivityLockedMenuClickListener(position, DashBoardActivity.this, appmenu.getMenuClick()));
                }
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
            }
        });
        indicator.setHighlighterViewDelegate((Function1) new DashBoardActivityIndicatorViewDelegate(this, 0));
        indicator.setUnselectedViewDelegate((Function1) new DashBoardActivityIndicatorViewDelegate(this, 1));
        imgNotification.setOnClickListener(new DashBoardActivityClickDispatcher(this, 1));
        imgMore.setOnClickListener(new DashBoardActivityClickDispatcher(this, 2));

        handler.post(new DashBoardActivityTaskDispatcher(this, 1));
        // The tutorial starts at step 0 on the menu grid, posted so it runs only after onViewReady
        // has returned.
        if (!"1".equals(preferenceManager.getKeyValueString(SHOW_CASE_DONE))) {
            handler.post(new DashBoardActivityShowCaseDispatcher(this, recyclerMenu, 0, null, 0));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to this screen posts tasks 3 to 6; the refresh in onClickTask posts only 3
        // to 5, and the notification-settings result posts only 6.
        handler.post(new DashBoardActivityTaskDispatcher(this, 3));
        handler.post(new DashBoardActivityTaskDispatcher(this, 4));
        handler.post(new DashBoardActivityTaskDispatcher(this, 5));
        handler.post(new DashBoardActivityTaskDispatcher(this, 6));
    }

    @Override
    protected void onDestroy() {
        // A newer instance may already have replaced the static reference, and this check keeps it
        // from being wiped.
        if (Delegate.dashBoardActivity == this) {
            Delegate.dashBoardActivity = null;
        }
        super.onDestroy();
    }

    /**
     * All visible text on this screen is looked up by key through the preference manager, not from
     * string resources.
     */
    public String label(String key) {
        return preferenceManager.getJSONKeyStringObject(key);
    }

    /**
     * Posts the visibility runnable with true in mode 0 as soon as it is called, before anyone
     * subscribes; the tag picks which dashboard data the server sends, while the society, user,
     * unit and language ids come from preferences.
     */
    public Observable<String> dashboardCall(String tag) {
        handler.post(new DashBoardActivityVisibilityRunnable(this, true, 0));
        return getCallSociety().getDashboardData(tag, preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getUnitId(), preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread());
    }

    public void callHomeMenu() {
        // Both paths first post the visibility runnable with false in mode 0 and then do their UI
        // work in a second runOnUiThread.
        dashboardCall("getAppMenu").subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                runOnUiThread(new DashBoardActivityVisibilityRunnable(DashBoardActivity.this, false, 0));
                runOnUiThread(() -> showSnackbar(label("no_internet_connection")));
            }

            @Override
            public void onNext(String s) {
                runOnUiThread(new DashBoardActivityVisibilityRunnable(DashBoardActivity.this, false, 0));
                runOnUiThread(() -> {
                    try {
                        HomeMenuResponse homeMenuResponse = new Gson().fromJson(GzipUtils.decrypt(s), HomeMenuResponse.class);
                        // A non-200 status shows the server's message and leaves appmenus and
                        // lockPin as they were, so the grid keeps its earlier entries.
                        if (!homeMenuResponse.getStatus().equals("200")) {
                            showSnackbar(homeMenuResponse.getMessage());
                            return;
                        }
                        appmenus = homeMenuResponse.getAppmenu();
                        lockPin = homeMenuResponse.getLockPin();
                        // A new adapter each time, so every entry view is attached again and
                        // locked entries get their PIN click.
                        HomeMenuAdapter homeMenuAdapter = new HomeMenuAdapter(appmenus);
                        homeMenuAdapter.setUpInterface(new DashBoardActivityCallbackDispatcher(DashBoardActivity.this, 8));
                        recyclerMenu.setAdapter(homeMenuAdapter);
                    } catch (IOException e) {
                        showSnackbar(e.getMessage());
                    }
                });
            }
        });
    }

    /**
     * One reply feeds two views: the slider images go into the looping pager with its indicator
     * and auto-scroll, and the members go into the horizontal list. Every adapter set here routes
     * clicks to callback mode 8.
     */
    public void setSlider(SliderResponse sliderResponse, Function2 onIndicatorProgress) {
        ImageSliderInfiniteAdapter infiniteAdapter = new ImageSliderInfiniteAdapter(this, sliderResponse.getSlider(), true);
        infiniteAdapter.setUpInterface(new DashBoardActivityCallbackDispatcher(this, 8));
        viewPager.setAdapter(infiniteAdapter);
        viewPager.setOnIndicatorProgress(onIndicatorProgress);
        indicator.updateIndicatorCounts(viewPager.getIndicatorCount());
        viewPager.resumeAutoScroll();
        MemberHomeAdapter memberHomeAdapter = new MemberHomeAdapter(sliderResponse.getMember());
        memberHomeAdapter.setUpInterface(new DashBoardActivityCallbackDispatcher(this, 8));
        recyclerMember.setAdapter(memberHomeAdapter);
    }

    public void showSnackbar(String message) {
        // Indefinite length, so the bar stays until its retry action is used; each call replaces
        // the field with a new bar and does not dismiss the previous one.
        snackbar = Snackbar.make(recyclerMenu, message, Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction(label("retry"), new DashBoardActivityRetryClickDispatcher(0, this, snackbar));
        snackbar.show();
    }

    /**
     * Shared layout for the sub-menu, member and notification dialogs; it is stretched to full
     * width, and callers fill its buttons through setDialogButton.
     */
    public Dialog newDialog(String title, String text) {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_dash_board);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ((TextView) dialog.findViewById(R.id.dialogTvTitle)).setText(title);
        ((TextView) dialog.findViewById(R.id.dialogTvText)).setText(text);
        return dialog;
    }

    public void setDialogButton(Dialog dialog, int id, String key, View.OnClickListener listener) {
        // The button text is a label key, for example "close" or "call", resolved through label.
        Button button = dialog.findViewById(id);
        button.setText(label(key));
        button.setOnClickListener(listener);
    }

    /**
     * For example, "payment" launches PaymentFetchDataActivity through the given launcher, so its
     * result comes back to that launcher's callback; an unknown key such as "quiz2" opens only the
     * coming_soon dialog.
     */
    public void openScreen(String menuClick, ActivityResultLauncher<Intent> launcher) {
        Class<?> screen = SCREENS.get(menuClick);
        if (screen == null) {
            FincasysDialog fincasysDialog = new FincasysDialog(this, 1);
            fincasysDialog.setTitleText(label("error")).setContentText(label("coming_soon")).setConfirmText(label("ok"));
            fincasysDialog.setConfirmClickListener(new DashBoardActivityCallbackDispatcher(this, 8));
            fincasysDialog.show();
            return;
        }
        launcher.launch(new Intent(this, screen));
    }

    public void showResultMessage(ActivityResult result) {
        // A toast appears only for RESULT_OK with a non-null "message" extra; a cancelled screen,
        // a missing extra or a null result shows nothing.
        if (result != null && result.getResultCode() == RESULT_OK && result.getData() != null && result.getData().getStringExtra("message") != null) {
            Tools.toast(this, result.getData().getStringExtra("message"), VariableBag.SUCCESS);
        }
    }

    /**
     * The array order defines the tutorial steps: 0 is the menu grid, 1 the slider frame and 2 the
     * member list; step 3 lies past the end, which ends the tutorial.
     */
    public View[] showCaseViews() {
        return new View[]{recyclerMenu, frameSlider, recyclerMember};
    }

    /**
     * Fills the inflated tutorial layout with the step's localized text and a Next button.
     */
    public void bindShowCase(View view, String key) {
        ((TextView) view.findViewById(R.id.tvShowCase)).setText(label(key));
        Button btnShowCaseNext = view.findViewById(R.id.btnShowCaseNext);
        btnShowCaseNext.setText(label("next"));
        btnShowCaseNext.setOnClickListener(new DashBoardActivityClickDispatcher(this, 0));
    }

    /**
     * Success callback of the topic subscription; it only writes a log line.
     */
    public static void onTaskSuccess(Void unused) {
        Tools.log("DashBoardActivity", "subscribed to the society's notices");
    }

    public static void saveYouTubeDataTask(DashBoardActivity activity) {
        // Serializes whatever sliderResponse holds into the SLIDER_CACHE preference.
        activity.preferenceManager.setKeyValueString(SLIDER_CACHE, new Gson().toJson(activity.sliderResponse));
    }

    public static void displayEntriesTask(DashBoardActivity activity) {
        String cached = activity.preferenceManager.getKeyValueString(SLIDER_CACHE);
        // When the cached string is empty the slider and member list are left untouched.
        if (!cached.isEmpty()) {
            activity.setSlider(new Gson().fromJson(cached, SliderResponse.class), new DashBoardActivitySliderPageListener(activity, 0));
        }
    }

    /**
     * Shows the message returned by the last sub-menu screen, if there is one.
     */
    public static void handleResult3Task(DashBoardActivity activity) {
        activity.showResultMessage(activity.subMenuResult);
    }

    public static void onResumeFirstTask(DashBoardActivity activity) {
        activity.callHomeMenu();
    }

    public static void onResumeSecondTask(DashBoardActivity activity) {
        // The slider reply is handed to DashBoardActivity$33.
        activity.dashboardCall("getSliderData").subscribe(new DashBoardActivity$33(activity));
    }

    public static void onResumeThirdTask(DashBoardActivity activity) {
        // The vendor reply is handed to DashBoardActivity$39, which fills the vendor list.
        activity.dashboardCall("getHomeVendors").subscribe(new DashBoardActivity$39(activity));
    }

    /**
     * Both titles are posted rather than set directly, and the notification icon drops to half
     * opacity while the app's notifications are off, so a change made in system settings shows on
     * the next run.
     */
    public static void onResumeFourthTask(DashBoardActivity activity) {
        activity.handler.post(new DashBoardActivityTitleRunnable(0, activity, activity.label("dashboard")));
        activity.handler.post(new DashBoardActivityTitleRunnable(1, activity, activity.preferenceManager.getSocietyName()));
        activity.imgNotification.setAlpha(NotificationManagerCompat.from(activity).areNotificationsEnabled() ? 1f : 0.5f);
    }

    /**
     * Used for the refresh path; task 6 is left out, unlike onResume.
     */
    public static void onClickTask(DashBoardActivity activity) {
        activity.handler.post(new DashBoardActivityTaskDispatcher(activity, 3));
        activity.handler.post(new DashBoardActivityTaskDispatcher(activity, 4));
        activity.handler.post(new DashBoardActivityTaskDispatcher(activity, 5));
    }

    public static void acquireAction(DashBoardActivity activity, boolean isLoading) {
        activity.progressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    public static void acquireCompanyAction(DashBoardActivity activity, boolean hasVendors) {
        activity.linVendor.setVisibility(hasVendors ? View.VISIBLE : View.GONE);
    }

    public static void onNewTitleAction(DashBoardActivity activity, String title) {
        activity.tvTitle.setText(title);
    }

    public static void addCompany(DashBoardActivity activity, String societyName) {
        activity.tvSocietyName.setText(societyName);
    }

    public static void onUpdateProfile(DashBoardActivity activity, String userName, String unitName, String profilePic) {
        activity.tvUserName.setText(userName);
        activity.tvUnitName.setText(unitName);
        Tools.displayImage(activity, activity.imgProfile, profilePic);
    }

    /**
     * An entry whose sub-menu is null or empty opens straight away through menuLauncher; otherwise
     * a dialog lists the sub-entries in a three-column grid, with clicks going to callback mode 9,
     * its submit button hidden and only close shown.
     */
    public static void onMenuClick(DashBoardActivity activity, int position, String menuClick, String menuTitle, String menuIcon, String appmenuId, HomeMenuResponse.Appmenu appmenu) {
        if (appmenu.getSubMenu() == null || appmenu.getSubMenu().isEmpty()) {
            activity.openScreen(menuClick, activity.menuLauncher);
            return;
        }
        activity.subMenuDialog = activity.newDialog(menuTitle, "");
        RecyclerView dialogRecycler = activity.subMenuDialog.findViewById(R.id.dialogRecycler);
        dialogRecycler.setVisibility(View.VISIBLE);
        dialogRecycler.setLayoutManager(new GridLayoutManager(activity, 3));
        HomeMenuAdapter subMenuAdapter = new HomeMenuAdapter(appmenu.getSubMenu());
        subMenuAdapter.setUpInterface(new DashBoardActivityCallbackDispatcher(activity, 9));
        dialogRecycler.setAdapter(subMenuAdapter);
        activity.setDialogButton(activity.subMenuDialog, R.id.dialogBtnClose, "close", new DashBoardActivityClickDispatcher(activity, 5));
        activity.subMenuDialog.findViewById(R.id.dialogBtnSubmit).setVisibility(View.GONE);
        activity.subMenuDialog.show();
    }

    /**
     * The dialog is dismissed before launching, and subMenuLauncher is used so the result lands in
     * subMenuResult.
     */
    public static void onSubMenuClick(DashBoardActivity activity, int position, String menuClick, String menuTitle, String menuIcon, String appmenuId, HomeMenuResponse.Appmenu appmenu) {
        activity.subMenuDialog.dismiss();
        activity.openScreen(menuClick, activity.subMenuLauncher);
    }

    public static void onSliderClick(DashBoardActivity activity, int position, SliderResponse.Slider slider) {
        // Opens the slider image in a dialog fragment tagged "dialogPop".
        new ImageViewFragment(slider.getSliderImageName(), false, true).show(activity.getSupportFragmentManager(), "dialogPop");
    }

    public static void onMemberClick(DashBoardActivity activity, SliderResponse.Member member) {
        // Stored before the dialog opens because the call button's handler reads this field rather
        // than receiving the member.
        activity.selectedMember = member;
        activity.memberDialog = activity.newDialog(member.getUserFullName(), member.getUnitName());
        activity.setDialogButton(activity.memberDialog, R.id.dialogBtnClose, "close", new DashBoardActivityClickDispatcher(activity, 7));
        activity.setDialogButton(activity.memberDialog, R.id.dialogBtnSubmit, "call", new DashBoardActivityClickDispatcher(activity, 6));
        activity.memberDialog.show();
    }

    public static void onVendorClick(DashBoardActivity activity, ServiceProviderDetailsResponse.LocalServiceProvider localServiceProvider) {
        // Vendors have no dialog; a tap dials the vendor's phone directly.
        Tools.callDialer(activity, localServiceProvider.getServiceProviderPhone());
    }

    /**
     * Toasts the returned message when one comes back.
     */
    public static void onCreateFirstResult(DashBoardActivity activity, ActivityResult result) {
        activity.showResultMessage(result);
    }

    public static void onCreateSecondResult(DashBoardActivity activity, ActivityResult result) {
        // After the notification settings screen returns, only task 6 is posted again.
        activity.handler.post(new DashBoardActivityTaskDispatcher(activity, 6));
    }

    public static void onCreateThirdResult(DashBoardActivity activity, ActivityResult result) {
        // Stored first, because task 2 reads subMenuResult when it runs later.
        activity.subMenuResult = result;
        activity.handler.post(new DashBoardActivityTaskDispatcher(activity, 2));
    }

    public static void onDialogSubmitClick(DashBoardActivity activity, FincasysDialog fincasysDialog) {
        fincasysDialog.dismiss();
        // Relaunches the app's launcher activity in a fresh task, with the old task cleared, once
        // the preferences are wiped.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(activity.getPackageName())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // The whole PREF_NAME preferences file is cleared on the AsyncTask pool, off the UI
        // thread; commit runs synchronously inside that background call.
        Task<Boolean> task = Tasks.call(AsyncTask.THREAD_POOL_EXECUTOR, () -> activity.getSharedPreferences(PreferenceManager.PREF_NAME, MODE_PRIVATE).edit().clear().commit());
        // Registered with the activity, so Play services drops this listener when the activity
        // stops; the failure listener has no such scope.
        task.addOnCompleteListener(activity, (OnCompleteListener) new DashBoardActivityLogoutCompleteListener(activity, intent, 0));
        task.addOnFailureListener(new DashBoardActivityLogoutFailureListener());
    }

    /**
     * The cancel button of the logout dialog only dismisses it.
     */
    public static void onDialogNoClick(DashBoardActivity activity, FincasysDialog fincasysDialog) {
        fincasysDialog.dismiss();
    }

    public static void onDialogClick(DashBoardActivity activity, FincasysDialog fincasysDialog) {
        fincasysDialog.dismiss();
    }

    /**
     * Receives two dialog arguments and dismisses the first one.
     */
    public static void onFincasysDialogListenerClick(DashBoardActivity activity, FincasysDialog dialog, FincasysDialog clicked) {
        dialog.dismiss();
    }

    /**
     * On success the relaunch intent starts and this screen finishes; otherwise the exception text
     * is toasted and the user stays here.
     */
    public static void onErrorTaskComplete(DashBoardActivity activity, Intent intent, Task<?> task) {
        if (task.isSuccessful()) {
            activity.startActivity(intent);
            activity.finish();
        } else {
            Tools.toast(activity, String.valueOf(task.getException()), VariableBag.ERROR);
        }
    }

    /**
     * The previous view is hidden first; a null view ends the tutorial and stores SHOW_CASE_DONE
     * as "1", and otherwise the step is recorded and its custom layout is inflated through
     * callback mode equal to the step, for example step 1 uses mode 1.
     */
    public static void showCaseForView(DashBoardActivity activity, View view, int step, FancyShowCaseView previous) {
        if (previous != null) {
            previous.hide();
        }
        if (view == null) {
            activity.showCase = null;
            activity.preferenceManager.setKeyValueString(SHOW_CASE_DONE, "1");
            return;
        }
        activity.showCaseStep = step;
        activity.showCase = new FancyShowCaseView.Builder(activity).focusOn(view)
                .customView(R.layout.layout_show_case, new DashBoardActivityCallbackDispatcher(activity, step)).build();
        activity.showCase.show();
    }

    /**
     * Step 0 text for the menu grid.
     */
    public static void onFirstShowCaseInflated(DashBoardActivity activity, View view) {
        activity.bindShowCase(view, "show_case_menu");
    }

    /**
     * Step 1 text for the slider frame.
     */
    public static void onSecondShowCaseInflated(DashBoardActivity activity, View view) {
        activity.bindShowCase(view, "show_case_slider");
    }

    /**
     * Step 2 text, shown over the member list.
     */
    public static void onClicksShowCaseInflated(DashBoardActivity activity, View view) {
        activity.bindShowCase(view, "show_case_clicks");
    }

    public static void onClicksViewClick(DashBoardActivity activity, View view) {
        View[] views = activity.showCaseViews();
        // Example: at step 2, next is 3, which is not below the three views, so null is posted and
        // the tutorial finishes after hiding the current view.
        int next = activity.showCaseStep + 1;
        activity.handler.post(new DashBoardActivityShowCaseDispatcher(activity, next < views.length ? views[next] : null, next, activity.showCase, 0));
    }

    public static void onCreateFirstClick(DashBoardActivity activity, View view) {
        // The dialog text and the settings button reflect whether the app's notifications are
        // currently on.
        boolean enabled = NotificationManagerCompat.from(activity).areNotificationsEnabled();
        Dialog dialog = activity.newDialog(activity.label("notifications"), activity.label(enabled ? "notifications_are_on" : "notifications_are_off"));
        activity.setDialogButton(dialog, R.id.dialogBtnClose, "close", new DashBoardActivityDialogClickDispatcher(dialog, 0));
        activity.setDialogButton(dialog, R.id.dialogBtnSubmit, "settings", new DashBoardActivityDialogClickDispatcher(dialog, 1));
        dialog.show();
    }

    public static void onCreateSecondClick(DashBoardActivity activity, View view) {
        View popup = LayoutInflater.from(activity).inflate(R.layout.popup_dash_board, null);
        TextView popupTvRefresh = popup.findViewById(R.id.popupTvRefresh);
        TextView popupTvLogout = popup.findViewById(R.id.popupTvLogout);
        popupTvRefresh.setText(activity.label("refresh"));
        popupTvRefresh.setOnClickListener(new DashBoardActivityClickDispatcher(activity, 3));
        popupTvLogout.setText(activity.label("logout"));
        popupTvLogout.setOnClickListener(new DashBoardActivityClickDispatcher(activity, 4));
        // Built anew on each tap, anchored below the tapped icon, with its refresh and logout
        // items wired to click modes 3 and 4.
        activity.popupWindow = new PopupWindow(popup, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        activity.popupWindow.showAsDropDown(view);
    }

    public static void onDropdownMenuFirstClick(DashBoardActivity activity, View view) {
        // The popup is dismissed before task 7 is posted; the snackbar retry posts the same task.
        activity.popupWindow.dismiss();
        activity.handler.post(new DashBoardActivityTaskDispatcher(activity, 7));
    }

    public static void onDropdownMenuSecondClick(DashBoardActivity activity, View view) {
        activity.popupWindow.dismiss();
        // Logout asks for confirmation; yes goes to callback mode 6 and no to mode 7.
        FincasysDialog fincasysDialog = new FincasysDialog(activity, 0);
        fincasysDialog.setTitleText(activity.label("logout")).setContentText(activity.label("are_you_sure_you_want_to_logout"))
                .setConfirmText(activity.label("yes")).setCancelText(activity.label("no"));
        fincasysDialog.setConfirmClickListener(new DashBoardActivityCallbackDispatcher(activity, 6));
        fincasysDialog.setCancelClickListener(new DashBoardActivityCallbackDispatcher(activity, 7));
        fincasysDialog.show();
    }

    /**
     * Close button of the sub-menu dialog.
     */
    public static void onBindViewHolderClick(DashBoardActivity activity, View view) {
        activity.subMenuDialog.dismiss();
    }

    public static void onDialogSubmitViewClick(DashBoardActivity activity, View view) {
        // The member chosen in onMemberClick is dialed after the dialog closes.
        activity.memberDialog.dismiss();
        Tools.callDialer(activity, activity.selectedMember.getUserMobile());
    }

    public static void onDialogViewClick(DashBoardActivity activity, View view) {
        activity.memberDialog.dismiss();
    }

    public static void onNotificationListDialogClick(Dialog dialog, View view) {
        dialog.dismiss();
    }

    public static void onNotificationViewAllDialogClick(Dialog dialog, View view) {
        // The activity is reached through Delegate because only the dialog is passed in; the
        // package name comes from the dialog's context.
        dialog.dismiss();
        Delegate.dashBoardActivity.notificationLauncher.launch(new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, dialog.getContext().getPackageName()));
    }

    public static void onSnackbarClick(DashBoardActivity activity, Snackbar snackbar, View view) {
        // Dismisses the bar and posts task 7, the same task that the popup's refresh item posts.
        snackbar.dismiss();
        activity.handler.post(new DashBoardActivityTaskDispatcher(activity, 7));
    }

    public static void onInitializeLockClick(DashBoardActivity activity, int position, String menuClick, View view) {
        // The PIN fetched with the menu is checked inside the dialog, and menuClick travels along
        // so the entry can open after a match.
        new LockPinDialogFragment(activity.lockPin, new DashBoardActivityLockPinDispatcher(activity, menuClick)).show(activity.getSupportFragmentManager(), "lockPin");
    }

    /**
     * A correct PIN always opens through menuLauncher, even for a locked entry; a wrong one shows
     * the wrong_pin dialog and opens nothing.
     */
    public static void onInitializePhoneAuthLock(DashBoardActivity activity, String menuClick, boolean isUnlocked) {
        if (isUnlocked) {
            activity.openScreen(menuClick, activity.menuLauncher);
            return;
        }
        FincasysDialog fincasysDialog = new FincasysDialog(activity, 1);
        fincasysDialog.setTitleText(activity.label("error")).setContentText(activity.label("wrong_pin")).setConfirmText(activity.label("ok"));
        fincasysDialog.setConfirmClickListener(new DashBoardActivityLockPinDispatcher(activity, fincasysDialog));
        fincasysDialog.show();
    }

    /**
     * Builds the highlighted indicator dot as a 15 by 15 pixel view; the frame argument is not
     * used.
     */
    public static View bindFrameLayout(DashBoardActivity activity, FrameLayout frameLayout) {
        View view = new View(activity);
        view.setLayoutParams(new FrameLayout.LayoutParams(15, 15));
        view.setBackgroundResource(R.drawable.circle_selected);
        return view;
    }

    /**
     * Builds an unselected dot of the same size, with a 10 pixel right margin to space the dots in
     * their row.
     */
    public static View bindLinearLayout(DashBoardActivity activity, LinearLayout linearLayout) {
        View view = new View(activity);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(15, 15);
        params.setMargins(0, 0, 10, 0);
        view.setLayoutParams(params);
        view.setBackgroundResource(R.drawable.circle_unselected);
        return view;
    }

    /**
     * Forwards the pager's scroll progress to the indicator; the Kotlin function shape needs an
     * Object back, so null is returned.
     */
    public static Object onIndicatorPageScrolled(DashBoardActivity activity, Integer position, Float positionOffset) {
        activity.indicator.onPageScrolled(position, positionOffset);
        return null;
    }
}

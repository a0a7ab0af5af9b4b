/*
 * Runs the member settings screen. Labels come from translation keys. getMemberSetting fetches the
 * stored settings off the UI thread and hands the reply to SettingsActivity$19, which posts its
 * handling to the UI thread. Switches the society keeps each send one key and value through
 * saveSetting. The do-not-disturb, visitor pop-up, chat privacy and mute switches write only to
 * preferenceManager. The static on... handlers take the activity as their first argument. The
 * do-not-disturb dialog collects its times and days into dndFrom, dndTo and dndDays, and its save
 * handler writes them to preferences.
 */
package com.caldetec.settings;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.caldetec.R;
import com.caldetec.activity.AddTenantActivity;
import com.caldetec.askPermission.WindowPopUpFragment;
import com.caldetec.baseclass.BaseActivityClass;
import com.caldetec.networkResponce.CommonResponse;
import com.caldetec.utils.FincasysDialog;
import com.caldetec.utils.GzipUtils;
import com.caldetec.utils.Tools;
import com.caldetec.utils.VariableBag;
import com.github.angads25.toggle.model.ToggleableView;
import com.github.angads25.toggle.widget.LabeledSwitch;
import com.google.gson.Gson;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Locale;

import butterknife.BindView;
import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * The member's settings: the switches the society keeps for the member (saved one by one), the
 * ones kept on this device, the tenant (for an owner) or owner (for a tenant) card, adding a tenant
 * and asking to deactivate the account. Reads the login preferences user_id, society_id, unit_id,
 * userType ("0" owner) and TEAM_REGISTRATION_ON_OFF.
 */
public class SettingsActivity extends BaseActivityClass {

    @BindView(R.id.lyt_main)
    public View lyt_main;
    @BindView(R.id.lin_ps_load)
    public View lin_ps_load;
    @BindView(R.id.settingActivityLin_view_tenant_data)
    public View settingActivityLin_view_tenant_data;
    @BindView(R.id.settingActivityLin_view_tenant)
    public View settingActivityLin_view_tenant;
    @BindView(R.id.settingActivityLin_add_tenant)
    public View settingActivityLin_add_tenant;
    @BindView(R.id.settingActivityIv_delete_tenant)
    public ImageView settingActivityIv_delete_tenant;
    @BindView(R.id.settingActivityTv_tenant_text)
    public TextView settingActivityTv_tenant_text;
    @BindView(R.id.settingActivityTv_tenant_name)
    public TextView settingActivityTv_tenant_name;
    @BindView(R.id.settingActivityCir_tenant_pro)
    public CircularImageView settingActivityCir_tenant_pro;
    @BindView(R.id.settingActivityTv_deactivate)
    public TextView settingActivityTv_deactivate;

    @BindView(R.id.settingActivitySwitchChildSec)
    public LabeledSwitch settingActivitySwitchChildSec;
    @BindView(R.id.settingActivitySwitchhome)
    public LabeledSwitch settingActivitySwitchhome;
    @BindView(R.id.settingActivitySwitchAccount)
    public LabeledSwitch settingActivitySwitchAccount;
    @BindView(R.id.settingActivitySwitchDob)
    public LabeledSwitch settingActivitySwitchDob;
    @BindView(R.id.settingActivitySwitchprivacy)
    public LabeledSwitch settingActivitySwitchprivacy;
    @BindView(R.id.settingActivitySwitchMobileGaurdPrivacy)
    public LabeledSwitch settingActivitySwitchMobileGaurdPrivacy;
    @BindView(R.id.settingActivitySwitchVisitor)
    public LabeledSwitch settingActivitySwitchVisitor;
    @BindView(R.id.settingActivitySwitchVisitor_group)
    public LabeledSwitch settingActivitySwitchVisitor_group;
    @BindView(R.id.settingActivitySwitchDnd)
    public LabeledSwitch settingActivitySwitchDnd;
    @BindView(R.id.settingActivitySwitchPopUp)
    public LabeledSwitch settingActivitySwitchPopUp;
    @BindView(R.id.settingActivitySwitchChatPrivacy)
    public LabeledSwitch settingActivitySwitchChatPrivacy;
    @BindView(R.id.settingActivitySwitchMute)
    public LabeledSwitch settingActivitySwitchMute;

    // The do-not-disturb dialog: its time fields and the days it holds for.
    public EditText dndFrom, dndTo;
    /**
     * Index 0 is Sunday through index 6 Saturday. showDoNotDisturb replaces the array with all
     * false each time the dialog opens, so checked days do not carry over between openings.
     */
    public boolean[] dndDays = new boolean[7];

    /**
     * Registered while the activity is being built, because AndroidX needs launchers registered
     * before the activity starts. An OK result from adding a tenant reloads the settings; any
     * other result changes nothing.
     */
    private final ActivityResultLauncher<Intent> addTenantLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() == RESULT_OK) {
                    getMemberSetting();
                }
            });

    @Override
    public int getContentView() {
        return R.layout.activity_settings;
    }

    @Override
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        super.onViewReady(savedInstanceState, intent);
        // titles and keys are parallel arrays of 14: the label at titles[i] gets the translation
        // of keys[i], so a new row needs an entry in both at the same index.
        int[] titles = {R.id.settingActivityTvChildSec, R.id.settingActivityTvHome, R.id.settingActivityTvAccount,
                R.id.settingActivityTvDob, R.id.settingActivityTvPrivacy, R.id.settingActivityTvMobileGaurd,
                R.id.settingActivityTvVisitor, R.id.settingActivityTvVisitorGroup, R.id.settingActivityTvDnd,
                R.id.settingActivityTvPopUp, R.id.settingActivityTvChatPrivacy, R.id.settingActivityTvMute,
                R.id.settingActivityTvAddTenant, R.id.settingActivityTv_deactivate};
        String[] keys = {"child_security", "close_home_for_gatekeeper", "tenant_can_view_account", "show_birthday",
                "show_mobile_number", "share_mobile_with_gatekeeper", "visitor_approval", "group_visitor_approval",
                "do_not_disturb", "visitor_pop_up", "hide_mobile_in_chat", "mute_notification",
                "add_unit_type_tenant", "deactivate_account"};
        for (int i = 0; i < titles.length; i++) {
            ((TextView) findViewById(titles[i])).setText(preferenceManager.getJSONKeyStringObject(keys[i]));
        }

        lin_ps_load.setOnClickListener(new SettingsActivity$1());
        // Opens AddTenantActivity through the launcher, so its result comes back to the callback
        // above.
        settingActivityLin_add_tenant.setOnClickListener(v -> addTenantLauncher.launch(new Intent(this, AddTenantActivity.class)));
        // Removing the tenant asks first, in the dialog that confirm builds.
        settingActivityIv_delete_tenant.setOnClickListener(v -> confirm(preferenceManager.getJSONKeyStringObject("delete_tenant_confirm"),
                new SettingsActivitySwitchDispatcher(this, 1)));
        settingActivityTv_deactivate.setOnClickListener(new SettingsActivity$3(this));

        // The device-kept switches take their saved values before their listeners are attached
        // below, so these first values reach no handler.
        settingActivitySwitchDnd.setOn(preferenceManager.getKeyValueBoolean("dnd"));
        settingActivitySwitchPopUp.setOn(preferenceManager.getKeyValueBoolean("visitor_pop_up"));
        settingActivitySwitchChatPrivacy.setOn(preferenceManager.getKeyValueBoolean("privecy"));
        settingActivitySwitchMute.setOn(preferenceManager.getKeyValueBoolean("mute_notification"));
        settingActivitySwitchMobileGaurdPrivacy.setOnToggledListener(new SettingsActivitySwitchDispatcher(this, 8));
        settingActivitySwitchDnd.setOnToggledListener(new SettingsActivitySwitchDispatcher(this, 11));
        settingActivitySwitchPopUp.setOnToggledListener(new SettingsActivitySwitchDispatcher(this, 12));
        settingActivitySwitchChatPrivacy.setOnToggledListener(new SettingsActivitySwitchDispatcher(this, 13));
        settingActivitySwitchMute.setOnToggledListener(new SettingsActivitySwitchDispatcher(this, 14));

        getMemberSetting();
    }

    /**
     * Observed on a new thread, not the main one, so SettingsActivity$19 has to post its work with
     * runOnUiThread. It is called on start, after an OK result from adding a tenant, and after a
     * 200 reply to a send with reload.
     */
    public void getMemberSetting() {
        getCallSociety().getMemberSetting("getMemberSetting", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(),
                        preferenceManager.getUnitId(), preferenceManager.getKeyValueString("userType"), preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new SettingsActivity$19(this));
    }

    /**
     * Drops the switch's listener, so setOn calls made afterwards reach no handler until
     * settingActivitySwitchhome attaches one again.
     */
    public void unRegister(ToggleableView toggleableView) {
        toggleableView.setOnToggledListener(null);
    }

    /**
     * Listens again to the switches that unRegister left silent while the loaded values were set.
     */
    public void settingActivitySwitchhome() {
        settingActivitySwitchChildSec.setOnToggledListener(new SettingsActivitySwitchDispatcher(this, 2));
        settingActivitySwitchhome.setOnToggledListener(new SettingsActivitySwitchDispatcher(this, 3));
        settingActivitySwitchAccount.setOnToggledListener(new SettingsActivitySwitchDispatcher(this, 4));
        settingActivitySwitchDob.setOnToggledListener(new SettingsActivitySwitchDispatcher(this, 5));
        settingActivitySwitchprivacy.setOnToggledListener(new SettingsActivitySwitchDispatcher(this, 7));
        settingActivitySwitchVisitor.setOnToggledListener(new SettingsActivitySwitchDispatcher(this, 9));
        settingActivitySwitchVisitor_group.setOnToggledListener(new SettingsActivitySwitchDispatcher(this, 10));
    }

    /**
     * Back presses and outside taps cannot close the dialog, only its two buttons. It is returned
     * so a caller can swap the cancel action, as onCloseHomeForGatekeeperSwitched does to turn its
     * switch back off.
     */
    public FincasysDialog confirm(String title, FincasysDialog.FincasysDialogListener listener) {
        FincasysDialog dialog = new FincasysDialog(this, 3);
        dialog.setTitleText(title);
        dialog.setCancelText(preferenceManager.getJSONKeyStringObject("cancel"));
        dialog.setConfirmText(preferenceManager.getJSONKeyStringObject("ok"));
        dialog.setCancelable(false);
        // The default cancel only dismisses; confirm runs the listener passed in.
        dialog.setCancelClickListener(FincasysDialog::dismiss);
        dialog.setConfirmClickListener(listener);
        dialog.show();
        return dialog;
    }

    /**
     * Sends one setting with no reload, because the switch already shows the new value; the reply
     * only produces a toast.
     */
    public void saveSetting(String key, String value) {
        send(getCallSociety().setMemberSetting("setMemberSetting", preferenceManager.getSocietyId(),
                preferenceManager.getRegisteredUserId(), preferenceManager.getUnitId(), key, value), false);
    }

    /**
     * Sends the call and toasts the reply's message; a reload takes the settings again on success.
     */
    public void send(Observable<String> call, boolean reload) {
        // Both callbacks run on a new thread, so each posts its UI work with runOnUiThread before
        // touching the screen.
        call.subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        runOnUiThread(() -> Tools.toast(SettingsActivity.this, e.getMessage(), VariableBag.ERROR));
                    }

                    @Override
                    public void onNext(String s) {
                        runOnUiThread(() -> {
                            try {
                                CommonResponse commonResponse = new Gson().fromJson(GzipUtils.decrypt(s), CommonResponse.class);
                                // Only the status "200", compared ignoring case, counts as done. A
                                // reload call answered "200" toasts as success and fetches the
                                // settings again. Any other status toasts as an error and reloads
                                // nothing.
                                boolean done = commonResponse.getStatus().equalsIgnoreCase("200");
                                Tools.toast(SettingsActivity.this, commonResponse.getMessage(), done ? VariableBag.SUCCESS : VariableBag.ERROR);
                                if (done && reload) {
                                    getMemberSetting();
                                }
                            } catch (Exception e) {
                                // A reply that fails to decode or parse is only logged, with no
                                // toast.
                                Tools.log("settings", e.toString());
                            }
                        });
                    }
                });
    }

    public void showDoNotDisturb() {
        // A new dialog and new day boxes are built on each opening.
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_do_not_disturb);
        dialog.setCancelable(false);
        // These fields are replaced on each opening, so the handlers below write to the latest
        // dialog's fields.
        dndFrom = dialog.findViewById(R.id.dndFrom);
        dndTo = dialog.findViewById(R.id.dndTo);
        dndFrom.setHint(preferenceManager.getJSONKeyStringObject("from_time"));
        dndTo.setHint(preferenceManager.getJSONKeyStringObject("to_time"));
        // Input type 0 keeps the keyboard closed: the times come from the pickers.
        dndFrom.setInputType(0);
        dndTo.setInputType(0);
        dndFrom.setOnClickListener(new SettingsActivityClickDispatcher(this, 0));
        dndTo.setOnClickListener(new SettingsActivityClickDispatcher(this, 1));
        dndFrom.setOnFocusChangeListener(new SettingsActivityDndFocusListener(this, 0));
        dndTo.setOnFocusChangeListener(new SettingsActivityDndFocusListener(this, 1));
        dndDays = new boolean[7];
        // getShortWeekdays has an empty index 0 and Sunday at index 1, so the box at i shows name
        // i + 1 and matches dndDays[i]; for example, i = 0 is Sunday.
        String[] dayNames = new DateFormatSymbols().getShortWeekdays();
        LinearLayout days = dialog.findViewById(R.id.dndDays);
        for (int i = 0; i < 7; i++) {
            CheckBox day = new CheckBox(this);
            day.setText(dayNames[i + 1]);
            day.setOnCheckedChangeListener(new SettingsActivityDndDayCheckListener(this, i));
            days.addView(day);
        }
        Button save = dialog.findViewById(R.id.dndSave);
        Button cancel = dialog.findViewById(R.id.dndCancel);
        save.setText(preferenceManager.getJSONKeyStringObject("save"));
        cancel.setText(preferenceManager.getJSONKeyStringObject("cancel"));
        save.setOnClickListener(new SettingsActivityDndClickListener(this, dialog, 0));
        cancel.setOnClickListener(new SettingsActivityDndClickListener(this, dialog, 1));
        dialog.show();
    }

    public void pickTime(int id) {
        Calendar now = Calendar.getInstance();
        // Starts at the current time on the 24-hour clock, and hands id to the time-set listener
        // unchanged.
        new TimePickerDialog(this, new SettingsActivityDndTimeSetListener(this, id),
                now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), true).show();
    }

    static String time(int hour, int minute) {
        // Locale.US keeps ASCII digits whatever the device language: 9 and 5 give "09:05", and 21
        // and 30 give "21:30".
        return String.format(Locale.US, "%02d:%02d", hour, minute);
    }

    // do-not-disturb dialog: save, cancel
    static void onDndSaveClick(SettingsActivity a, Dialog dialog, View v) {
        StringBuilder days = new StringBuilder();
        // One character per day, Sunday first: Monday and Friday checked gives "0100010".
        for (boolean day : a.dndDays) days.append(day ? '1' : '0');
        a.preferenceManager.setKeyValueString("dnd_from", a.dndFrom.getText().toString());
        a.preferenceManager.setKeyValueString("dnd_to", a.dndTo.getText().toString());
        a.preferenceManager.setKeyValueString("dnd_days", days.toString());
        // dnd is set to true only here, so opening the dialog and leaving through cancel never
        // sets it to true.
        a.preferenceManager.setKeyValueBoolean("dnd", true);
        dialog.dismiss();
    }

    static void onDndCancelClick(SettingsActivity a, Dialog dialog, View v) {
        // Cancel writes no preference; it only turns the switch back off.
        a.settingActivitySwitchDnd.setOn(false);
        dialog.dismiss();
    }

    // the pop-up permission asked by WindowPopUpFragment
    static void onWindowPopUpDismissed(SettingsActivity a, boolean check) {
        // check is the outcome the pop-up fragment reports, and both the switch and the saved
        // value follow it.
        a.settingActivitySwitchPopUp.setOn(check);
        a.preferenceManager.setKeyValueBoolean("visitor_pop_up", check);
    }

    // switches
    static void onChildSecuritySwitched(SettingsActivity a, ToggleableView v, boolean on) {
        // This key is inverted: switch on sends "0" and switch off sends "1".
        a.saveSetting("child_gate_approval", on ? "0" : "1");
    }

    static void onCloseHomeForGatekeeperSwitched(SettingsActivity a, ToggleableView v, boolean on) {
        // Turning on waits for confirmation; turning off sends "0" at once with no dialog.
        if (on) {
            a.confirm(a.preferenceManager.getJSONKeyStringObject("close_home_confirm"), new SettingsActivitySwitchDispatcher(a, 0))
                    .setCancelClickListener(dialog -> {
                        dialog.dismiss();
                        a.settingActivitySwitchhome.setOn(false);
                    });
        } else {
            a.saveSetting("unit_close_for_gatekeeper", "0");
        }
    }

    static void onTenantViewAccountSwitched(SettingsActivity a, ToggleableView v, boolean on) {
        // Like the five handlers below, sends "1" for on and "0" for off under its own key.
        a.saveSetting("tenant_view", on ? "1" : "0");
    }

    static void onShowBirthdaySwitched(SettingsActivity a, ToggleableView v, boolean on) {
        a.saveSetting("bob_view", on ? "1" : "0");
    }

    static void onShowMobileNumberSwitched(SettingsActivity a, ToggleableView v, boolean on) {
        a.saveSetting("public_mobile", on ? "1" : "0");
    }

    static void onShareMobileWithGatekeeperSwitched(SettingsActivity a, ToggleableView v, boolean on) {
        a.saveSetting("mobile_for_gatekeeper", on ? "1" : "0");
    }

    static void onVisitorApprovalSwitched(SettingsActivity a, ToggleableView v, boolean on) {
        a.saveSetting("visitor_approved", on ? "1" : "0");
    }

    static void onGroupVisitorApprovalSwitched(SettingsActivity a, ToggleableView v, boolean on) {
        a.saveSetting("group_visitor_approval", on ? "1" : "0");
    }

    static void onDoNotDisturbSwitched(SettingsActivity a, ToggleableView v, boolean on) {
        // On opens the dialog without writing dnd, which only the dialog's save sets; off clears
        // dnd straight away.
        if (on) {
            a.showDoNotDisturb();
        } else {
            a.preferenceManager.setKeyValueBoolean("dnd", false);
        }
    }

    static void onVisitorPopUpSwitched(SettingsActivity a, ToggleableView v, boolean on) {
        // Without overlay permission, switching on asks through WindowPopUpFragment and writes
        // nothing here. With permission, or when turning off, the value is saved directly.
        if (on && !Settings.canDrawOverlays(a)) {
            new WindowPopUpFragment(new SettingsActivitySwitchDispatcher(a, 6)).show(a.getSupportFragmentManager(), "windowPopUp");
        } else {
            a.preferenceManager.setKeyValueBoolean("visitor_pop_up", on);
        }
    }

    static void onHideMobileInChatSwitched(SettingsActivity a, ToggleableView v, boolean on) {
        // Kept only on this device under the key privecy, the same key the switch is read from on
        // start.
        a.preferenceManager.setKeyValueBoolean("privecy", on);
    }

    static void onMuteNotificationSwitched(SettingsActivity a, ToggleableView v, boolean on) {
        // Kept only on this device and read back into the switch on start.
        a.preferenceManager.setKeyValueBoolean("mute_notification", on);
    }

    // confirmations: close the home for the gatekeeper, remove the tenant
    static void onCloseHomeConfirmClick(SettingsActivity a, FincasysDialog dialog) {
        // Dismisses first, then sends the closed value with no reload.
        dialog.dismiss();
        a.saveSetting("unit_close_for_gatekeeper", VariableBag.APARTMENT_CLOSED_GATEKEEPER);
    }

    static void onDeleteTenantConfirmClick(SettingsActivity a, FincasysDialog dialog) {
        dialog.dismiss();
        // Sent with reload, so a 200 reply fetches the settings again.
        a.send(a.getCallSociety().deleteTenant("deleteTenant", a.preferenceManager.getSocietyId(), a.preferenceManager.getRegisteredUserId(),
                a.preferenceManager.getUnitId(), a.preferenceManager.getCommonUserID()), true);
    }

    // time pickers: 0 and 2 fill the from time, 1 and 3 the to time
    static void onDndFromTimeSet(SettingsActivity a, TimePicker picker, int hour, int minute) {
        a.dndFrom.setText(time(hour, minute));
    }

    static void onDndToTimeSet(SettingsActivity a, TimePicker picker, int hour, int minute) {
        a.dndTo.setText(time(hour, minute));
    }

    static void onDndFromFocusTimeSet(SettingsActivity a, TimePicker picker, int hour, int minute) {
        // Gives the same output as the click path; only the picker id that led here differs.
        a.dndFrom.setText(time(hour, minute));
    }

    static void onDndToFocusTimeSet(SettingsActivity a, TimePicker picker, int hour, int minute) {
        a.dndTo.setText(time(hour, minute));
    }

    // the do-not-disturb days, Sunday first
    static void onDndSundayChecked(SettingsActivity a, CompoundButton button, boolean checked) {
        // Each box writes only its own index, so the saved string reflects the final checked state
        // of all seven boxes.
        a.dndDays[0] = checked;
    }

    static void onDndMondayChecked(SettingsActivity a, CompoundButton button, boolean checked) {
        a.dndDays[1] = checked;
    }

    static void onDndTuesdayChecked(SettingsActivity a, CompoundButton button, boolean checked) {
        a.dndDays[2] = checked;
    }

    static void onDndWednesdayChecked(SettingsActivity a, CompoundButton button, boolean checked) {
        a.dndDays[3] = checked;
    }

    static void onDndThursdayChecked(SettingsActivity a, CompoundButton button, boolean checked) {
        a.dndDays[4] = checked;
    }

    static void onDndFridayChecked(SettingsActivity a, CompoundButton button, boolean checked) {
        a.dndDays[5] = checked;
    }

    static void onDndSaturdayChecked(SettingsActivity a, CompoundButton button, boolean checked) {
        a.dndDays[6] = checked;
    }

    // the time fields: a tap or getting focus opens their picker
    static void onDndFromClick(SettingsActivity a, View v) {
        // With input type 0, the picker is the only way these fields get a time.
        a.pickTime(0);
    }

    static void onDndToClick(SettingsActivity a, View v) {
        a.pickTime(1);
    }

    static void onDndFromFocusChange(SettingsActivity a, View v, boolean hasFocus) {
        // Only gaining focus opens a picker; losing it does nothing.
        if (hasFocus) {
            a.pickTime(2);
        }
    }

    static void onDndToFocusChange(SettingsActivity a, View v, boolean hasFocus) {
        if (hasFocus) {
            a.pickTime(3);
        }
    }
}

/*
 * Applies a server reply on the UI thread after passing it through GzipUtils.decrypt and parsing
 * it with Gson. classId 0 handles the member settings reply for a SettingsActivity$19. On status
 * "200" it stores or clears the common user, sets up the tenant or owner panel, saves three labels
 * and sets each privacy and visitor switch from the reply. Any other id handles a CommonResponse
 * for a SettingsActivity$3$1 by stopping the loader and toasting the server message. A decoding or
 * parsing error is rethrown inside a RuntimeException from run.
 */
package com.caldetec.settings;

import android.view.View;

import com.caldetec.baseclass.BaseActivityClass;
import com.caldetec.networkResponce.CommonResponse;
import com.caldetec.networkResponce.NewMemberResponse;
import com.caldetec.utils.GzipUtils;
import com.caldetec.utils.Tools;
import com.caldetec.utils.VariableBag;
import com.google.gson.Gson;

import rx.Subscriber;

public final class SettingsActivityResponseRunnable implements Runnable {
    /**
     * Use 0 when subscriber is a SettingsActivity$19 and any other value when it is a
     * SettingsActivity$3$1; run's cast throws ClassCastException if they don't match.
     */
    public final int classId;
    public final Subscriber subscriber;
    /**
     * The raw string from the subscriber's onNext, passed unchanged to GzipUtils.decrypt.
     */
    public final String body;

    public SettingsActivityResponseRunnable(Subscriber subscriber, String body, int classId) {
        this.classId = classId;
        this.subscriber = subscriber;
        this.body = body;
    }

    @Override
    public final void run() {
        switch (this.classId) {
            case 0:
                SettingsActivity$19 settingsActivity$19 = (SettingsActivity$19) this.subscriber;
                String str = this.body;
                settingsActivity$19.getClass();
                try {
                    NewMemberResponse newMemberResponse = new Gson().fromJson(GzipUtils.decrypt(str), NewMemberResponse.class);
                    // The main layout is shown and the loader hidden before the status check, so
                    // this happens for any reply that parses, including non-200 ones. A failure in
                    // decrypt or fromJson skips both steps.
                    settingsActivity$19.this$0.lyt_main.setVisibility(View.VISIBLE);
                    settingsActivity$19.this$0.lin_ps_load.setVisibility(View.GONE);
                    // Only status "200", compared ignoring case, changes preferences or switches.
                    // A null status throws NullPointerException, which the catch below wraps.
                    if (newMemberResponse.getStatus().equalsIgnoreCase("200")) {
                        // A common user counts as present only when both ID and mobile are
                        // non-null and non-empty. An ID of "17" with an empty mobile takes the
                        // else branch and clears the stored common user. When one is present, the
                        // stored mobile is the country code followed directly by the number, with
                        // no separator.
                        if (newMemberResponse.getCommonUserId() != null && newMemberResponse.getCommonMobile() != null && !newMemberResponse.getCommonUserId().isEmpty() && !newMemberResponse.getCommonMobile().isEmpty()) {
                            ((BaseActivityClass) settingsActivity$19.this$0).preferenceManager.setCommonUserFag();
                            ((BaseActivityClass) settingsActivity$19.this$0).preferenceManager.setCommonUser();
                            ((BaseActivityClass) settingsActivity$19.this$0).preferenceManager.setCommonUserFullName(newMemberResponse.getCommonFullName());
                            ((BaseActivityClass) settingsActivity$19.this$0).preferenceManager.setCommonUserID(newMemberResponse.getCommonUserId());
                            ((BaseActivityClass) settingsActivity$19.this$0).preferenceManager.setCommonUserPro(newMemberResponse.getCommonUserProfile());
                            ((BaseActivityClass) settingsActivity$19.this$0).preferenceManager.setCommonUserMobile(newMemberResponse.getCommonCountryCode() + newMemberResponse.getCommonMobile());
                            // With userType "0" and memberStatus "1", only the tenant data view is
                            // hidden. Any other status shows the tenant panel with the delete
                            // icon, the tenant_details label, the picture, and the name and
                            // mobile.
                            if (newMemberResponse.getUserType().equalsIgnoreCase("0")) {
                                Tools.log("#user", ((BaseActivityClass) settingsActivity$19.this$0).preferenceManager.getKeyValueString("userType"));
                                if (newMemberResponse.getMemberStatus().equalsIgnoreCase("1")) {
                                    settingsActivity$19.this$0.settingActivityLin_view_tenant_data.setVisibility(View.GONE);
                                } else {
                                    settingsActivity$19.this$0.settingActivityLin_view_tenant_data.setVisibility(View.GONE);
                                    settingsActivity$19.this$0.settingActivityIv_delete_tenant.setVisibility(View.VISIBLE);
                                    settingsActivity$19.this$0.settingActivityLin_view_tenant.setVisibility(View.VISIBLE);
                                    settingsActivity$19.this$0.settingActivityTv_tenant_text.setVisibility(View.VISIBLE);
                                    settingsActivity$19.this$0.settingActivityLin_add_tenant.setVisibility(View.GONE);
                                    SettingsActivity settingsActivity = settingsActivity$19.this$0;
                                    // The label text comes from
                                    // getJSONKeyStringObject("tenant_details"), not from the
                                    // reply.
                                    settingsActivity.settingActivityTv_tenant_text.setText(settingsActivity.preferenceManager.getJSONKeyStringObject("tenant_details"));
                                    SettingsActivity settingsActivity2 = settingsActivity$19.this$0;
                                    Tools.displayImageProfile(settingsActivity2, settingsActivity2.settingActivityCir_tenant_pro, settingsActivity2.preferenceManager.getCommonUserPro());
                                    // The full name and mobile are joined by a newline. Both are
                                    // read back from the preference manager that was written a few
                                    // lines above, so they show this reply's values.
                                    settingsActivity$19.this$0.settingActivityTv_tenant_name.setText(((BaseActivityClass) settingsActivity$19.this$0).preferenceManager.getCommonUserFullName() + "\n" + ((BaseActivityClass) settingsActivity$19.this$0).preferenceManager.getCommonUserMobile());
                                    // Tapping the name opens NewMemberDetailsActivity, as in the branch below.
                                    settingsActivity$19.this$0.settingActivityTv_tenant_name.setOnClickListener(new SettingsActivityClickDispatcher(settingsActivity$19, 2));
                                }
                            } else {
                                // Any userType other than "0" shows the "your_owner" label with
                                // delete and add hidden. Tapping the name opens
                                // NewMemberDetailsActivity through id 2 of
                                // SettingsActivityClickDispatcher.
                                Tools.log("#user", settingsActivity$19.this$0.preferenceManager.getKeyValueString("userType"));
                                settingsActivity$19.this$0.settingActivityTv_tenant_text.setVisibility(View.VISIBLE);
                                SettingsActivity settingsActivity3 = settingsActivity$19.this$0;
                                settingsActivity3.settingActivityTv_tenant_text.setText(settingsActivity3.preferenceManager.getJSONKeyStringObject("your_owner"));
                                settingsActivity$19.this$0.settingActivityLin_view_tenant_data.setVisibility(View.GONE);
                                settingsActivity$19.this$0.settingActivityIv_delete_tenant.setVisibility(View.GONE);
                                settingsActivity$19.this$0.settingActivityLin_add_tenant.setVisibility(View.GONE);
                                settingsActivity$19.this$0.settingActivityLin_view_tenant.setVisibility(View.VISIBLE);
                                SettingsActivity settingsActivity4 = settingsActivity$19.this$0;
                                Tools.displayImageProfile(settingsActivity4, settingsActivity4.settingActivityCir_tenant_pro, settingsActivity4.preferenceManager.getCommonUserPro());
                                settingsActivity$19.this$0.settingActivityTv_tenant_name.setText(((BaseActivityClass) settingsActivity$19.this$0).preferenceManager.getCommonUserFullName() + "\n" + ((BaseActivityClass) settingsActivity$19.this$0).preferenceManager.getCommonUserMobile());
                                settingsActivity$19.this$0.settingActivityTv_tenant_name.setOnClickListener(new SettingsActivityClickDispatcher(settingsActivity$19, 2));
                            }
                        } else {
                            // With no common user, the add-tenant row appears only when userType
                            // is "0", memberStatus is not "1" and TEAM_REGISTRATION_ON_OFF is
                            // true. Otherwise these three rows keep whatever visibility they had.
                            if (newMemberResponse.getUserType().equalsIgnoreCase("0") && !newMemberResponse.getMemberStatus().equalsIgnoreCase("1") && ((BaseActivityClass) settingsActivity$19.this$0).preferenceManager.getKeyValueBoolean(VariableBag.TEAM_REGISTRATION_ON_OFF)) {
                                settingsActivity$19.this$0.settingActivityLin_view_tenant_data.setVisibility(View.GONE);
                                settingsActivity$19.this$0.settingActivityLin_view_tenant.setVisibility(View.GONE);
                                settingsActivity$19.this$0.settingActivityLin_add_tenant.setVisibility(View.VISIBLE);
                            }
                            // With no common user, the label is always hidden and the stored
                            // common user is removed with deleteCommon, followed by
                            // setCommonUserFag.
                            settingsActivity$19.this$0.settingActivityTv_tenant_text.setVisibility(View.GONE);
                            ((BaseActivityClass) settingsActivity$19.this$0).preferenceManager.deleteCommon();
                            ((BaseActivityClass) settingsActivity$19.this$0).preferenceManager.setCommonUserFag();
                        }
                        ((BaseActivityClass) settingsActivity$19.this$0).preferenceManager.setKeyValueString(VariableBag.LABEL_MEMBER_TYPE, newMemberResponse.getLabelMemberType());
                        ((BaseActivityClass) settingsActivity$19.this$0).preferenceManager.setKeyValueString(VariableBag.LABEL_SETTING_APARTMENT, newMemberResponse.getLabelSettingApartment());
                        ((BaseActivityClass) settingsActivity$19.this$0).preferenceManager.setKeyValueString(VariableBag.LABEL_SETTING_RESIDENT, newMemberResponse.getLabelSettingResident());
                        // unRegister is called on seven switches before any setOn below, so its
                        // effect is in place when the reply's values are applied.
                        SettingsActivity settingsActivity5 = settingsActivity$19.this$0;
                        settingsActivity5.unRegister(settingsActivity5.settingActivitySwitchhome);
                        SettingsActivity settingsActivity6 = settingsActivity$19.this$0;
                        settingsActivity6.unRegister(settingsActivity6.settingActivitySwitchAccount);
                        SettingsActivity settingsActivity7 = settingsActivity$19.this$0;
                        settingsActivity7.unRegister(settingsActivity7.settingActivitySwitchDob);
                        SettingsActivity settingsActivity8 = settingsActivity$19.this$0;
                        settingsActivity8.unRegister(settingsActivity8.settingActivitySwitchprivacy);
                        SettingsActivity settingsActivity9 = settingsActivity$19.this$0;
                        settingsActivity9.unRegister(settingsActivity9.settingActivitySwitchVisitor);
                        SettingsActivity settingsActivity10 = settingsActivity$19.this$0;
                        settingsActivity10.unRegister(settingsActivity10.settingActivitySwitchVisitor_group);
                        SettingsActivity settingsActivity11 = settingsActivity$19.this$0;
                        settingsActivity11.unRegister(settingsActivity11.settingActivitySwitchChildSec);
                        // For the child, home, account, DOB and guard switches, a null field turns
                        // the switch off. A non-null field turns it on only on an exact match,
                        // ignoring case.
                        settingsActivity$19.this$0.settingActivitySwitchChildSec.setOn(newMemberResponse.getChild_gate_approval() != null && newMemberResponse.getChild_gate_approval().equalsIgnoreCase("0"));
                        // The home switch is on only when unit_close_for_gatekeeper equals
                        // VariableBag.APARTMENT_CLOSED_GATEKEEPER, ignoring case.
                        settingsActivity$19.this$0.settingActivitySwitchhome.setOn(newMemberResponse.getUnit_close_for_gatekeeper() != null && newMemberResponse.getUnit_close_for_gatekeeper().equalsIgnoreCase(VariableBag.APARTMENT_CLOSED_GATEKEEPER));
                        settingsActivity$19.this$0.settingActivitySwitchAccount.setOn(newMemberResponse.getTenantView() != null && newMemberResponse.getTenantView().equalsIgnoreCase("1"));
                        settingsActivity$19.this$0.settingActivitySwitchDob.setOn(newMemberResponse.getBob_view() != null && newMemberResponse.getBob_view().equalsIgnoreCase("1"));
                        ((BaseActivityClass) settingsActivity$19.this$0).preferenceManager.setKeyValueString(VariableBag.USER_PUBLIC_MOBILE, newMemberResponse.getPublicMobile());
                        // The privacy, visitor and group visitor switches use the opposite
                        // default: they are on unless the field is "0". So both null and "1" turn
                        // them on. The raw public mobile value, null included, is saved to
                        // preferences just before.
                        settingsActivity$19.this$0.settingActivitySwitchprivacy.setOn(newMemberResponse.getPublicMobile() == null || !newMemberResponse.getPublicMobile().equalsIgnoreCase("0"));
                        settingsActivity$19.this$0.settingActivitySwitchMobileGaurdPrivacy.setOn(newMemberResponse.getMobileForGatekeeper() != null && newMemberResponse.getMobileForGatekeeper().equalsIgnoreCase("1"));
                        settingsActivity$19.this$0.settingActivitySwitchVisitor.setOn(newMemberResponse.getVisitorApproved() == null || !newMemberResponse.getVisitorApproved().equalsIgnoreCase("0"));
                        settingsActivity$19.this$0.settingActivitySwitchVisitor_group.setOn(newMemberResponse.getGroupVisitorApproval() == null || !newMemberResponse.getGroupVisitorApproval().equalsIgnoreCase("0"));
                        // settingActivitySwitchhome() runs last, after every switch holds the
                        // reply's value.
                        settingsActivity$19.this$0.settingActivitySwitchhome();
                    }
                } catch (Exception e) {
                    // Every exception in this branch is wrapped in RuntimeException, including a
                    // null field reached through getStatus, getUserType or getMemberStatus.
                    throw new RuntimeException(e);
                }
                break;
            default:
                // Handles the reply to the user_deactive_request sent from the default branch of
                // SettingsActivitySwitchDispatcher.
                SettingsActivity$3$1 settingsActivity$3$1 = (SettingsActivity$3$1) this.subscriber;
                String str2 = this.body;
                settingsActivity$3$1.getClass();
                try {
                    // The loader stops only after decrypt and fromJson succeed. A failure there
                    // goes straight to the catch without calling stopLoading.
                    CommonResponse commonResponse = new Gson().fromJson(GzipUtils.decrypt(str2), CommonResponse.class);
                    ((BaseActivityClass) settingsActivity$3$1.this$1.this$0).tools.stopLoading();
                    // A null CommonResponse ends the branch without a toast.
                    if (commonResponse != null) {
                        // Status "200" and any other status both show getMessage() through
                        // Tools.toast with 1 as the third argument.
                        if (commonResponse.getStatus().equalsIgnoreCase("200")) {
                            Tools.toast(settingsActivity$3$1.this$1.this$0, commonResponse.getMessage(), 1);
                        } else {
                            Tools.toast(settingsActivity$3$1.this$1.this$0, commonResponse.getMessage(), 1);
                        }
                    }
                    return;
                } catch (Exception e2) {
                    throw new RuntimeException(e2);
                }
        }
    }
}

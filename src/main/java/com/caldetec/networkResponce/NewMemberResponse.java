/*
 * Parses a member-settings reply in which every value, flags included, arrives as a string, each
 * mapped from the JSON key in its SerializedName annotation. It does not extend CommonResponse, so
 * status and message are declared here.
 */
package com.caldetec.networkResponce;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The member's settings: the switches' values, the member's type and status, and the tenant (for
 * an owner) or owner (for a tenant) as the common user; empty when there is none.
 */
public class NewMemberResponse implements Serializable {

    /**
     * Each field stays null when its key is missing, as the class has no initializers.
     */
    @SerializedName("status")
    private String status;
    @SerializedName("message")
    private String message;
    /**
     * These five common_ fields come as a group, holding that user's id, mobile, name, profile
     * picture and country code.
     */
    @SerializedName("common_user_id")
    private String commonUserId;
    @SerializedName("common_mobile")
    private String commonMobile;
    @SerializedName("common_full_name")
    private String commonFullName;
    @SerializedName("common_user_profile")
    private String commonUserProfile;
    @SerializedName("common_country_code")
    private String commonCountryCode;
    /**
     * user_type and member_status are kept as given; no mapping to names happens in this class.
     */
    @SerializedName("user_type")
    private String userType;
    @SerializedName("member_status")
    private String memberStatus;
    @SerializedName("label_member_type")
    private String labelMemberType;
    @SerializedName("label_setting_apartment")
    private String labelSettingApartment;
    @SerializedName("label_setting_resident")
    private String labelSettingResident;
    /**
     * From here on the switch values stay strings, so code that tests them must compare text; Gson
     * does not turn them into booleans.
     */
    @SerializedName("child_gate_approval")
    private String childGateApproval;
    @SerializedName("unit_close_for_gatekeeper")
    private String unitCloseForGatekeeper;
    @SerializedName("tenant_view")
    private String tenantView;
    @SerializedName("bob_view")
    private String bobView;
    /**
     * public_mobile and mobile_for_gatekeeper are two separate keys with their own getters.
     */
    @SerializedName("public_mobile")
    private String publicMobile;
    @SerializedName("mobile_for_gatekeeper")
    private String mobileForGatekeeper;
    /**
     * visitor_approved and group_visitor_approval are read separately.
     */
    @SerializedName("visitor_approved")
    private String visitorApproved;
    @SerializedName("group_visitor_approval")
    private String groupVisitorApproval;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getCommonUserId() {
        return commonUserId;
    }

    public String getCommonMobile() {
        return commonMobile;
    }

    public String getCommonFullName() {
        return commonFullName;
    }

    public String getCommonUserProfile() {
        return commonUserProfile;
    }

    public String getCommonCountryCode() {
        return commonCountryCode;
    }

    public String getUserType() {
        return userType;
    }

    public String getMemberStatus() {
        return memberStatus;
    }

    public String getLabelMemberType() {
        return labelMemberType;
    }

    public String getLabelSettingApartment() {
        return labelSettingApartment;
    }

    public String getLabelSettingResident() {
        return labelSettingResident;
    }

    /**
     * The getters for child gate, unit close and bob view keep the snake_case spelling, while the
     * rest use camelCase.
     */
    public String getChild_gate_approval() {
        return childGateApproval;
    }

    public String getUnit_close_for_gatekeeper() {
        return unitCloseForGatekeeper;
    }

    public String getTenantView() {
        return tenantView;
    }

    public String getBob_view() {
        return bobView;
    }

    public String getPublicMobile() {
        return publicMobile;
    }

    public String getMobileForGatekeeper() {
        return mobileForGatekeeper;
    }

    public String getVisitorApproved() {
        return visitorApproved;
    }

    public String getGroupVisitorApproval() {
        return groupVisitorApproval;
    }
}

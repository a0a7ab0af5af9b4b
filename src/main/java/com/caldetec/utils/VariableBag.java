package com.caldetec.utils;

import okhttp3.MultipartBody;

public class VariableBag {

    // toast types
    public static final int SUCCESS = 0;
    public static final int ERROR = 1;

    public static final String USER_Mobile = "mobile";
    // set at login: whether the society lets an owner add a tenant
    public static final String TEAM_REGISTRATION_ON_OFF = "team_registration_on_off";
    public static final String USER_PUBLIC_MOBILE = "public_mobile";
    public static final String LABEL_MEMBER_TYPE = "label_member_type";
    public static final String LABEL_SETTING_APARTMENT = "label_setting_apartment";
    public static final String LABEL_SETTING_RESIDENT = "label_setting_resident";
    // unit_close_for_gatekeeper value of a unit closed for the gatekeeper
    public static final String APARTMENT_CLOSED_GATEKEEPER = "1";

    /**
     * The part PickFileActivity built for the last picked file; the screen that launched it reads
     * it on the result.
     */
    public static MultipartBody.Part partsFilePick;
}

package com.caldetec.utils;

import okhttp3.MultipartBody;

public class VariableBag {

    // toast types
    public static final int SUCCESS = 0;
    public static final int ERROR = 1;
    public static final int INFO = 2;
    public static final int WARNING = 3;

    public static final String SUCCESS_CODE = "200";

    public static final String USER_Mobile = "mobile";
    // set at login: whether the society lets an owner add a tenant
    public static final String TEAM_REGISTRATION_ON_OFF = "team_registration_on_off";
    public static final String USER_PUBLIC_MOBILE = "public_mobile";
    public static final String LABEL_MEMBER_TYPE = "label_member_type";
    public static final String LABEL_SETTING_APARTMENT = "label_setting_apartment";
    public static final String LABEL_SETTING_RESIDENT = "label_setting_resident";
    // unit_close_for_gatekeeper value of a unit closed for the gatekeeper
    public static final String APARTMENT_CLOSED_GATEKEEPER = "1";
    public static final String USER_PROFILE = "user_profile";
    public static final String BLOCK_NAME = "block_name";
    public static final String Country_Code = "country_code";
    public static final String Designation = "designation";
    public static final String CHAT_ACCESS = "chat_access";

    public static final String NOTIFICATION_CHANNEL_ID = "caldetec_uploads";
    public static final String VIP_TYPE = "0";

    // chat message types
    public static final String MSG_TYPE_TEXT = "0";
    public static final String MSG_TYPE_IMAGE = "1";
    public static final String MSG_TYPE_FILE = "2";
    public static final String MSG_TYPE_AUDIO = "3";
    public static final String MSG_TYPE_LOCATION = "4";
    public static final String MSG_TYPE_CONTACT = "5";
    public static final String MSG_TYPE_VIDEO = "6";

    public static final String TOKEN = "token";

    // The society's OTP channels ("0" = offered) and the wallet's currency, stored at login.
    public static final String OTP_ON_TEXT = "otp_on_text";
    public static final String OTP_ON_CALL = "otp_on_call";
    public static final String OTP_ON_EMAIL = "otp_on_email";
    public static final String IS_FIREBASE = "is_firebase";
    public static final String CURRENCY = "currency";

    /**
     * The app's common server (login, language, emoji) and its key: settings, read from the system
     * properties caldetec.common_url and caldetec.main_key unless a run sets them; by default the
     * backend stand-in on this machine.
     */
    public static String COMMON_URL = System.getProperty("caldetec.common_url", "http://127.0.0.1:8090/");
    public static String MAIN_KEY = System.getProperty("caldetec.main_key", "");
    // Where the group chat's pushes are sent (system property caldetec.fcm_url); by default the
    // backend stand-in on this machine.
    public static String FCM_URL = System.getProperty("caldetec.fcm_url", "http://127.0.0.1:8090/fcm/send");

    /**
     * The quiz game's socket server (system property caldetec.kbg_socket_url); by default the
     * stand-in on this machine.
     */
    public static String KBG_SOCKET_URL = System.getProperty("caldetec.kbg_socket_url", "http://127.0.0.1:8091/");

    /**
     * The part PickFileActivity built for the last picked file; the screen that launched it reads
     * it on the result.
     */
    public static MultipartBody.Part partsFilePick;
}

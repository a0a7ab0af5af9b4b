package com.caldetec.utils;

import okhttp3.MultipartBody;

public class VariableBag {

    // toast types
    public static final int SUCCESS = 0;
    public static final int ERROR = 1;

    public static final String USER_Mobile = "mobile";
    public static final String TOKEN = "token";

    // The society's OTP channels ("0" = offered) and the wallet's currency, stored at login.
    public static final String OTP_ON_TEXT = "otp_on_text";
    public static final String OTP_ON_CALL = "otp_on_call";
    public static final String OTP_ON_EMAIL = "otp_on_email";
    public static final String IS_FIREBASE = "is_firebase";
    public static final String CURRENCY = "currency";

    /**
     * The app's common server (login, language) and its key: settings, read from the system
     * properties caldetec.common_url and caldetec.main_key unless a run sets them.
     */
    public static String COMMON_URL = System.getProperty("caldetec.common_url", "");
    public static String MAIN_KEY = System.getProperty("caldetec.main_key", "");

    /**
     * The part PickFileActivity built for the last picked file; the screen that launched it reads
     * it on the result.
     */
    public static MultipartBody.Part partsFilePick;
}

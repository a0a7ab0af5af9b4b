package com.caldetec.utils;

import okhttp3.MultipartBody;

public class VariableBag {

    // toast types
    public static final int SUCCESS = 0;
    public static final int ERROR = 1;

    public static final String USER_Mobile = "mobile";

    /**
     * The part PickFileActivity built for the last picked file; the screen that launched it reads
     * it on the result.
     */
    public static MultipartBody.Part partsFilePick;
}

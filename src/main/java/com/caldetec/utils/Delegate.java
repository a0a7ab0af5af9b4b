package com.caldetec.utils;

import com.caldetec.baseclass.BaseActivityClass;
import com.caldetec.chat.ChatViewActivity;

/**
 * The screens that others reach while they are open.
 */
public class Delegate {

    public static ChatViewActivity chatWebView;
    public static BaseActivityClass dashBoardActivity;
}

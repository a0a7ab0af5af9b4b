package com.caldetec.utils;

import com.caldetec.activity.DashBoardActivity;
import com.caldetec.chat.ChatViewActivity;

/**
 * The screens that others reach while they are open.
 */
public class Delegate {

    public static ChatViewActivity chatWebView;
    public static DashBoardActivity dashBoardActivity;
}

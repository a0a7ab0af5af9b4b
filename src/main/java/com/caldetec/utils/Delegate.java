package com.caldetec.utils;

import com.caldetec.activity.DashBoardActivity;

/**
 * The live screens other parts of the app reach: the dashboard while it exists.
 */
public class Delegate {
    public static DashBoardActivity dashBoardActivity;
}

package com.caldetec.chat;

import com.caldetec.utils.PreferenceManager;

/**
 * The chat home screen is not in this app; only the member its emoji subscribers reach is here.
 */
public class ChatMainActivity {
    public PreferenceManager preferenceManager;
}

package com.caldetec.networkResponce;

import com.caldetec.helper.EmojiHelper;

import java.io.Serializable;
import java.util.List;

/**
 * The common server's emoji list, one entry per tab.
 */
public class EmojiResponse implements Serializable {

    private String status;
    private String message;
    private List<EmojiHelper> emoji_list;

    public String getStatus() {
        return status;
    }

    public List<EmojiHelper> getEmojiHelperList() {
        return emoji_list;
    }
}

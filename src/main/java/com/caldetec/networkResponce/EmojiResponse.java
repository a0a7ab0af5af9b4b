package com.caldetec.networkResponce;

import com.caldetec.helper.EmojiHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The common server's emoji list, one entry per tab.
 */
public class EmojiResponse implements Serializable {

    private String status;
    private String message;
    private List<EmojiCategory> emoji_list;

    public String getStatus() {
        return status;
    }

    public List<EmojiHelper> getEmojiHelperList() {
        return new ArrayList<>(emoji_list);
    }

    public List<EmojiCategory> getEmojiCategory() {
        return emoji_list;
    }

    public static class EmojiCategory extends EmojiHelper {
    }
}

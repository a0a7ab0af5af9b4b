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
    private List<EmojiCategory> emoji_category;

    public String getStatus() {
        return status;
    }

    public List<EmojiHelper> getEmojiHelperList() {
        return emoji_list;
    }

    public List<EmojiCategory> getEmojiCategory() {
        return emoji_category;
    }

    /**
     * One emoji with the group it is shown under.
     */
    public static class EmojiCategory implements Serializable {
        private String group, emoji;

        public String getGroup() {
            return group;
        }

        public String getEmoji() {
            return emoji;
        }
    }
}

package com.caldetec.helper;

import java.io.Serializable;
import java.util.List;

/**
 * One tab of the emoji panel: its group name and the emoji in it.
 */
public class EmojiHelper implements Serializable {

    private String group;
    private List<String> emoji;

    public EmojiHelper() {
    }

    public EmojiHelper(String group, List<String> emoji) {
        this.group = group;
        this.emoji = emoji;
    }

    public String getGroup() {
        return group;
    }

    public List<String> getEmoji() {
        return emoji;
    }
}

/*
 * A chat list entry: an id, a name and a flag for whether the entry is a group. All three are set
 * by the constructor.
 */
package com.caldetec.fireChat.model;

public class ChatUser {

    public String userChatId, userName;
    public boolean group;

    public ChatUser(String userChatId, String userName, boolean group) {
        this.userChatId = userChatId;
        this.userName = userName;
        this.group = group;
    }

    public String getUserChatId() {
        return userChatId;
    }
}

/*
 * A serializable chat item. msgStatus starts as "0", and the other fields start null until
 * assigned.
 */
package com.caldetec.fireChat.model;

import java.io.Serializable;

public class ChatData implements Serializable {

    public String chatId, msg, msgType, fileUrl, senderId, senderName;
    public String msgStatus = "0";

    public String getChatId() {
        return chatId;
    }
}

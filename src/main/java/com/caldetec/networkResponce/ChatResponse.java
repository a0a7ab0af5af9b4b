/*
 * Holds a chat-thread reply parsed by Gson: a status, a message and a list of Chat rows. Each row
 * is one message with its sender, receiver, dates, content, optional reply quote and file details.
 * Fields are read under their JSON key names, and the setters let rows be built or edited in the
 * app, outside of parsing.
 */
package com.caldetec.networkResponce;

import java.util.ArrayList;
import java.util.List;

/**
 * A one-to-one thread, oldest message first.
 */
public class ChatResponse {

    private String status;
    private String message;
    /**
     * Starts empty, so a reply with no chat key yields an empty list rather than null, because
     * Gson runs the default constructor before filling fields.
     */
    private List<Chat> chat = new ArrayList<>();

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<Chat> getChat() {
        return chat;
    }

    public static class Chat {
        /**
         * Gson fills these by their snake_case names; getters and setters use camelCase except the
         * location and file ones, msg_for has no setter and reply_msg_img has no getter.
         */
        private String chat_id, msg_type, my_msg, msg_by, msg_for, msg_date, msg_status, msg_date_view, msg_data, msg_img,
                location_lat_long, chat_id_reply, reply_msg_type, reply_msg_img, reply_msg, file_original_name, file_size;
        /**
         * Read from the JSON key is_date and false when that key is absent.
         */
        private boolean is_date;
        // Set on rows shown before the server has them.
        private transient boolean uploading;

        /**
         * Null on rows built in the app until setChatId gives them an id.
         */
        public String getChatId() {
            return chat_id;
        }

        public void setChatId(String chatId) {
            this.chat_id = chatId;
        }

        public String getMsgType() {
            return msg_type;
        }

        public void setMsgType(String msgType) {
            this.msg_type = msgType;
        }

        public String getMyMsg() {
            return my_msg;
        }

        public void setMyMsg(String myMsg) {
            this.my_msg = myMsg;
        }

        public String getMsgBy() {
            return msg_by;
        }

        public void setMsgBy(String msgBy) {
            this.msg_by = msgBy;
        }

        public String getMsgFor() {
            return msg_for;
        }

        public String getMsgDate() {
            return msg_date;
        }

        public void setMsgDate(String msgDate) {
            this.msg_date = msgDate;
        }

        public String getMsgStatus() {
            return msg_status;
        }

        public void setMsgStatus(String msgStatus) {
            this.msg_status = msgStatus;
        }

        public String getMsgDateView() {
            return msg_date_view;
        }

        public void setMsgDateView(String msgDateView) {
            this.msg_date_view = msgDateView;
        }

        public String getMsgData() {
            return msg_data;
        }

        public void setMsgData(String msgData) {
            this.msg_data = msgData;
        }

        public String getMsgImg() {
            return msg_img;
        }

        public void setMsgImg(String msgImg) {
            this.msg_img = msgImg;
        }

        public String getLocation_lat_long() {
            return location_lat_long;
        }

        public void setLocation_lat_long(String locationLatLong) {
            this.location_lat_long = locationLatLong;
        }

        public String getChatIdReply() {
            return chat_id_reply;
        }

        public void setChatIdReply(String chatIdReply) {
            this.chat_id_reply = chatIdReply;
        }

        public String getReplyMsgType() {
            return reply_msg_type;
        }

        public void setReplyMsgType(String replyMsgType) {
            this.reply_msg_type = replyMsgType;
        }

        public void setReplyMsgImg(String replyMsgImg) {
            this.reply_msg_img = replyMsgImg;
        }

        public String getReplyMsg() {
            return reply_msg;
        }

        public void setReplyMsg(String replyMsg) {
            this.reply_msg = replyMsg;
        }

        public String getFile_original_name() {
            return file_original_name;
        }

        public void setFile_original_name(String fileOriginalName) {
            this.file_original_name = fileOriginalName;
        }

        public String getFile_size() {
            return file_size;
        }

        public void setFile_size(String fileSize) {
            this.file_size = fileSize;
        }

        public boolean isDate() {
            return is_date;
        }

        /**
         * Changes only the is_date flag; the date text stays in msg_date and msg_date_view.
         */
        public void setDate(boolean date) {
            this.is_date = date;
        }

        /**
         * Gson leaves transient fields out when parsing, so every row from a reply reports false
         * here until setUploading is called.
         */
        public boolean isUploading() {
            return uploading;
        }

        public void setUploading(boolean uploading) {
            this.uploading = uploading;
        }
    }
}

/*
 * Pairs a picked image's path with its caption; the path is fixed once built, while the caption
 * can be rewritten later.
 */
package com.caldetec.chat.adaptor;

/**
 * A picked image and the caption typed for it.
 */
public class ChatImageHelper {

    private final String imgPath;
    /**
     * Not final, so the caption screen can write the edited text back into the same object.
     */
    private String imgeMsg;

    public ChatImageHelper(String imgPath, String imgeMsg) {
        this.imgPath = imgPath;
        this.imgeMsg = imgeMsg;
    }

    public String getImgPath() {
        return imgPath;
    }

    public String getImgeMsg() {
        return imgeMsg;
    }

    public void setImgeMsg(String imgeMsg) {
        this.imgeMsg = imgeMsg;
    }
}

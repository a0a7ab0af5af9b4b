/*
 * Carries the status, message, balance and firebase flag shared by several replies; subclasses add
 * their own fields, and Gson fills these inherited ones in the same parse.
 */
package com.caldetec.networkResponce;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CommonResponse implements Serializable {

    @SerializedName("status")
    private String status;
    @SerializedName("message")
    private String message;
    @SerializedName("available_balance")
    private String availableBalance;
    /**
     * Read from the is_firebase key; false when the key is absent.
     */
    private boolean is_firebase;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getAvailableBalance() {
        return availableBalance;
    }

    public boolean isIs_firebase() {
        return is_firebase;
    }
}

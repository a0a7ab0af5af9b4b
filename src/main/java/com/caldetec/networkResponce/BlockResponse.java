package com.caldetec.networkResponce;

import java.io.Serializable;
import java.util.List;

/**
 * The society's blocks (items: floors, theirs: units) and where a new user's OTP goes: "1" the
 * mobile, "2" the email, other values both.
 */
public class BlockResponse implements Serializable {

    public String status, message, otp_at_registration_time;
    public List<Item> blocks;

    public String getOtp_at_registration_time() {
        return otp_at_registration_time;
    }

    public static class Item implements Serializable {
        public String id, name;
        public List<Item> items;
    }
}

/*
 * Extends CommonResponse, so one parse fills the shared status and message along with the login
 * fields below, each read from the JSON key named in its SerializedName annotation.
 */
package com.caldetec.networkResponce;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * The reply to an OTP request (the society's OTP channels) and to its verification (the user's
 * login data; no user_id for a mobile number not registered yet).
 */
public class LoginResponse extends CommonResponse {

    @SerializedName("otp_on_text")
    public String otpOnText;
    @SerializedName("otp_on_call")
    public String otpOnCall;
    @SerializedName("otp_on_email")
    public String otpOnEmail;
    @SerializedName("user_id")
    public String userId;
    @SerializedName("society_id")
    public String societyId;
    @SerializedName("society_name")
    public String societyName;
    @SerializedName("unit_id")
    public String unitId;
    @SerializedName("block_id")
    public String blockId;
    @SerializedName("floor_id")
    public String floorId;
    @SerializedName("base_url")
    public String baseUrl;
    @SerializedName("api_key")
    public String apiKey;
    @SerializedName("language_id")
    public String languageId;
    /**
     * Gson builds this map from a JSON object of string keys to string values; null when the key
     * is absent.
     */
    @SerializedName("language_json")
    public Map<String, String> languageJson;
    @SerializedName("user_full_name")
    public String userFullName;
    @SerializedName("user_type")
    public String userType;
    @SerializedName("user_profile_pic")
    public String userProfilePic;
    @SerializedName("block_name")
    public String blockName;
    /**
     * A primitive, so it reads false when the key is missing.
     */
    @SerializedName("team_registration_on_off")
    public boolean teamRegistrationOnOff;
    /**
     * Kept as the raw string the server sends.
     */
    @SerializedName("currency")
    public String currency;
}

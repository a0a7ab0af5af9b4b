package com.caldetec.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.caldetec.helper.EmojiHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONObject;

import java.util.List;

/**
 * The app's stored settings: the society's base URL, the logged-in user's ids and the labels of
 * the chosen language (a JSON object of key to text).
 */
public class PreferenceManager {

    public static final String PREF_NAME = "caldetec";
    public static final String BASE_URL = "base_url";
    public static final String API_KEY = "api_key";
    public static final String SOCIETY_ID = "society_id";
    public static final String SOCIETY_NAME = "society_name";
    public static final String USER_ID = "user_id";
    public static final String USER_NAME = "user_name";
    public static final String UNIT_ID = "unit_id";
    public static final String BLOCK_ID = "block_id";
    public static final String FLOOR_ID = "floor_id";
    public static final String LANGUAGE_ID = "language_id";
    public static final String LANGUAGE_JSON = "language_json";
    // The tenant of an owner, or the owner of a tenant, as the settings screen last loaded it.
    public static final String COMMON_USER = "common_user";
    public static final String COMMON_USER_FLAG = "common_user_flag";
    public static final String COMMON_USER_ID = "common_user_id";
    public static final String COMMON_USER_NAME = "common_user_name";
    public static final String COMMON_USER_PROFILE = "common_user_profile";
    public static final String COMMON_USER_MOBILE = "common_user_mobile";

    private final SharedPreferences sharedPreferences;

    public PreferenceManager(Context context) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public void setKeyValueString(String key, String value) {
        sharedPreferences.edit().putString(key, value).apply();
    }

    public String getKeyValueString(String key) {
        return sharedPreferences.getString(key, "");
    }

    public void setKeyValueBoolean(String key, boolean value) {
        sharedPreferences.edit().putBoolean(key, value).apply();
    }

    public boolean getKeyValueBoolean(String key) {
        return sharedPreferences.getBoolean(key, false);
    }

    /**
     * The emoji tabs cached as JSON under the key; empty when nothing is cached.
     */
    public List<EmojiHelper> getArrayListModelEmojiHelper(String key) {
        List<EmojiHelper> list = new Gson().fromJson(getKeyValueString(key), new TypeToken<List<EmojiHelper>>() {
        }.getType());
        return list == null ? new java.util.ArrayList<>() : list;
    }

    public void setObject(String key, Object object) {
        setKeyValueString(key, new Gson().toJson(object));
    }

    public void setArrayListModelEmojiHelper(String key, List<EmojiHelper> list) {
        setKeyValueString(key, new Gson().toJson(list));
    }

    /**
     * The label of the given key in the stored language JSON, or the key itself when the label is
     * missing.
     */
    public String getJSONKeyStringObject(String key) {
        try {
            return new JSONObject(getKeyValueString(LANGUAGE_JSON)).optString(key, key);
        } catch (Exception e) {
            return key;
        }
    }

    public String getBaseUrl() {
        return getKeyValueString(BASE_URL);
    }

    public String getApiKey() {
        return getKeyValueString(API_KEY);
    }

    public String getSocietyId() {
        return getKeyValueString(SOCIETY_ID);
    }

    public String getSocietyName() {
        return getKeyValueString(SOCIETY_NAME);
    }

    public String getRegisteredUserId() {
        return getKeyValueString(USER_ID);
    }

    public String getUserName() {
        return getKeyValueString(USER_NAME);
    }

    public String getUnitId() {
        return getKeyValueString(UNIT_ID);
    }

    public String getBlockId() {
        return getKeyValueString(BLOCK_ID);
    }

    public String getFloorId() {
        return getKeyValueString(FLOOR_ID);
    }

    public String getLanguageId() {
        return getKeyValueString(LANGUAGE_ID);
    }

    /**
     * Marks that the common user has been loaded.
     */
    public void setCommonUserFag() {
        setKeyValueBoolean(COMMON_USER_FLAG, true);
    }

    /**
     * Marks that there is a common user.
     */
    public void setCommonUser() {
        setKeyValueBoolean(COMMON_USER, true);
    }

    public void deleteCommon() {
        sharedPreferences.edit().remove(COMMON_USER).remove(COMMON_USER_ID).remove(COMMON_USER_NAME)
                .remove(COMMON_USER_PROFILE).remove(COMMON_USER_MOBILE).apply();
    }

    public void setCommonUserID(String id) {
        setKeyValueString(COMMON_USER_ID, id);
    }

    public String getCommonUserID() {
        return getKeyValueString(COMMON_USER_ID);
    }

    public void setCommonUserFullName(String name) {
        setKeyValueString(COMMON_USER_NAME, name);
    }

    public String getCommonUserFullName() {
        return getKeyValueString(COMMON_USER_NAME);
    }

    public void setCommonUserPro(String profile) {
        setKeyValueString(COMMON_USER_PROFILE, profile);
    }

    public String getCommonUserPro() {
        return getKeyValueString(COMMON_USER_PROFILE);
    }

    public void setCommonUserMobile(String mobile) {
        setKeyValueString(COMMON_USER_MOBILE, mobile);
    }

    public String getCommonUserMobile() {
        return getKeyValueString(COMMON_USER_MOBILE);
    }
}

package com.caldetec.utils;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONObject;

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
    public static final String UNIT_ID = "unit_id";
    public static final String BLOCK_ID = "block_id";
    public static final String FLOOR_ID = "floor_id";
    public static final String LANGUAGE_ID = "language_id";
    public static final String LANGUAGE_JSON = "language_json";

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

    public boolean getKeyValueBoolean(String key) {
        return sharedPreferences.getBoolean(key, false);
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
}

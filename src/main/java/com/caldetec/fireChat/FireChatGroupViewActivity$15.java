/*
 * Volley JSON request to the FCM send endpoint, sent as a POST when the body is non-null. It adds
 * two headers: Authorization, set to the key string passed in, and Content-Type, set to
 * application/json.
 */
package com.caldetec.fireChat;

import com.android.volley.AuthFailureError;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

class FireChatGroupViewActivity$15 extends JsonObjectRequest {
    private final String val$contentType;
    private final String val$serverKey;

    FireChatGroupViewActivity$15(JSONObject jSONObject, FireChatViewActivityCallbackDispatcher listener, FireChatViewActivityCallbackDispatcher errorListener, String str) {
        super("https://fcm.googleapis.com/fcm/send", jSONObject, listener, errorListener);
        this.val$serverKey = str;
        this.val$contentType = "application/json";
    }

    /**
     * Rebuilt on every call, and the key is sent exactly as given, so any required prefix must
     * already be in the string.
     */
    public final Map<String, String> getHeaders() throws AuthFailureError {
        HashMap hashMap = new HashMap();
        hashMap.put("Authorization", this.val$serverKey);
        hashMap.put("Content-Type", this.val$contentType);
        return hashMap;
    }
}

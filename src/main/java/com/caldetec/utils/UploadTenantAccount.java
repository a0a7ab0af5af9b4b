/*
 * Uploads an add-tenant form as one multipart call and reports how it ended. The constructor only
 * stores the request bodies and file parts, and setUpInterface registers the listener. execute
 * subscribes to RestCall.addTenantNew, with the request on the IO scheduler and the callbacks on a
 * new thread. A reply and an error both go through finish, which rewrites the shared notification
 * builder, posts and removes notification 1, then calls the listener if one is set.
 */
package com.caldetec.utils;

import android.app.NotificationManager;

import androidx.core.app.NotificationCompat;

import com.caldetec.network.RestCall;
import com.caldetec.networkResponce.CommonResponse;
import com.google.gson.Gson;

import java.util.ArrayList;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * Sends the add-tenant form in the background, keeps notification 1 up to date and reports the
 * server's answer. The answer may arrive off the UI thread.
 */
public class UploadTenantAccount {

    /**
     * Receives the outcome: the flag is true only for a reply whose status is 200, and the message
     * is the server's text or an exception message, which can be null.
     */
    public interface UploadInterface {
        void onResult(boolean isSuccess, String message);
    }

    private final NotificationCompat.Builder builder;
    private final NotificationManager notificationManager;
    private final RestCall restCall;
    /**
     * These are handed to addTenantNew in exactly this order, so this list, the constructor and
     * that call must agree with its parameters.
     */
    private final RequestBody profile_img, action, society_id, f_n, l_n, mobile, g_n, api_key, api_secret, api_type, api_token, user_id, unit_id, block_id, floor_id, token, a_e_d, u_t, a_s_d, country_code, u_a, langId;
    private final ArrayList<MultipartBody.Part> parts, parts2;
    /**
     * Stays null until setUpInterface is called; finish then updates the notification but reports
     * to nobody.
     */
    private UploadInterface uploadInterface;

    public UploadTenantAccount(NotificationCompat.Builder builder, NotificationManager notificationManager, RestCall restCall,
                               RequestBody profile_img, RequestBody action, RequestBody society_id, RequestBody f_n, RequestBody l_n,
                               RequestBody mobile, RequestBody g_n, RequestBody api_key, RequestBody api_secret, RequestBody api_type,
                               RequestBody api_token, RequestBody user_id, RequestBody unit_id, RequestBody block_id, RequestBody floor_id,
                               RequestBody token, RequestBody a_e_d, RequestBody u_t, RequestBody a_s_d, RequestBody country_code,
                               ArrayList<MultipartBody.Part> parts, ArrayList<MultipartBody.Part> parts2, RequestBody u_a, RequestBody langId) {
        this.builder = builder;
        this.notificationManager = notificationManager;
        this.restCall = restCall;
        this.profile_img = profile_img;
        this.action = action;
        this.society_id = society_id;
        this.f_n = f_n;
        this.l_n = l_n;
        this.mobile = mobile;
        this.g_n = g_n;
        this.api_key = api_key;
        this.api_secret = api_secret;
        this.api_type = api_type;
        this.api_token = api_token;
        this.user_id = user_id;
        this.unit_id = unit_id;
        this.block_id = block_id;
        this.floor_id = floor_id;
        this.token = token;
        this.a_e_d = a_e_d;
        this.u_t = u_t;
        this.a_s_d = a_s_d;
        this.country_code = country_code;
        this.parts = parts;
        this.parts2 = parts2;
        this.u_a = u_a;
        this.langId = langId;
    }

    /**
     * Call this before execute: the reply comes on another thread, and a listener set after it
     * arrives is never told.
     */
    public void setUpInterface(UploadInterface uploadInterface) {
        this.uploadInterface = uploadInterface;
    }

    /**
     * The argument is ignored. The callbacks run on a thread from Schedulers.newThread(), not the
     * main thread, so a listener that touches views must post to it.
     */
    public void execute(Void unused) {
        restCall.addTenantNew(profile_img, action, society_id, f_n, l_n, mobile, g_n, api_key, api_secret, api_type, api_token,
                        user_id, unit_id, block_id, floor_id, token, a_e_d, u_t, a_s_d, country_code, parts, parts2, u_a, langId)
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        finish(false, e.getMessage());
                    }

                    @Override
                    public void onNext(String encData) {
                        try {
                            // GzipUtils.decrypt decodes the body before Gson parses it; a decrypt
                            // failure, bad JSON, a null response or a null status all end in the
                            // catch below as a failure.
                            CommonResponse commonResponse = new Gson().fromJson(GzipUtils.decrypt(encData), CommonResponse.class);
                            // The status is compared ignoring case: "200" is success, while "201"
                            // or "500" is failure carrying the server's message.
                            finish(commonResponse.getStatus().equalsIgnoreCase("200"), commonResponse.getMessage());
                        } catch (Exception e) {
                            finish(false, e.getMessage());
                        }
                    }
                });
    }

    private void finish(boolean isSuccess, String message) {
        // setProgress(0, 0, false) removes the progress bar; the notification is posted with the
        // final text and cancelled at once.
        builder.setContentText(message).setProgress(0, 0, false);
        notificationManager.notify(1, builder.build());
        notificationManager.cancel(1);
        if (uploadInterface != null) {
            uploadInterface.onResult(isSuccess, message);
        }
    }
}

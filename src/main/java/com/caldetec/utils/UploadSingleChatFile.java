/*
 * Holds every form field of a chat upload. On execute it sends them with the file parts and
 * numbered caption parts through RestCall.addChatWithDoc. The reply is Base64 gzip that GzipUtils
 * decodes into a CommonResponse. Every outcome, whether success, server failure or exception, goes
 * through finish, which updates the notification with the given id before calling the uploaded
 * callback.
 */
package com.caldetec.utils;

import android.app.NotificationManager;

import androidx.core.app.NotificationCompat;

import com.caldetec.network.RestCall;
import com.caldetec.networkResponce.CommonResponse;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * Sends chat files with their captions in the background and reports the server's answer; the
 * upload's notification then shows that answer. The answer may arrive off the UI thread.
 */
public class UploadSingleChatFile {

    public interface UploadedInterface {
        void uploaded(boolean isSuccess, String message);
    }

    /**
     * The id of the progress notification that this upload replaces with its result.
     */
    private final int id;
    private final NotificationCompat.Builder builder;
    private final NotificationManager notificationManager;
    /**
     * Text form fields passed to addChatWithDoc in this order; callers may pass empty bodies for
     * fields that do not apply.
     */
    private final RequestBody userProfile, duration, userName, msgType, blockName, userMobile, privacy, tag, societyId, msgBy, msgFor,
            sentTo, senderName, chatReply;
    private final List<MultipartBody.Part> parts;
    private final List<RequestBody> captions;
    private final RestCall restCall;
    private final UploadedInterface uploadedInterface;

    public UploadSingleChatFile(int id, NotificationCompat.Builder builder, NotificationManager notificationManager, RequestBody userProfile,
                                RequestBody duration, RequestBody userName, RequestBody msgType, RequestBody blockName, RequestBody userMobile,
                                RequestBody privacy, RequestBody tag, RequestBody societyId, RequestBody msgBy, RequestBody msgFor,
                                RequestBody sentTo, RequestBody senderName, RequestBody chatReply, List<MultipartBody.Part> parts,
                                List<RequestBody> captions, RestCall restCall, UploadedInterface uploadedInterface) {
        this.id = id;
        this.builder = builder;
        this.notificationManager = notificationManager;
        this.userProfile = userProfile;
        this.duration = duration;
        this.userName = userName;
        this.msgType = msgType;
        this.blockName = blockName;
        this.userMobile = userMobile;
        this.privacy = privacy;
        this.tag = tag;
        this.societyId = societyId;
        this.msgBy = msgBy;
        this.msgFor = msgFor;
        this.sentTo = sentTo;
        this.senderName = senderName;
        this.chatReply = chatReply;
        this.parts = parts;
        this.captions = captions;
        this.restCall = restCall;
        this.uploadedInterface = uploadedInterface;
    }

    public void execute(Void unused) {
        // Caption i goes with file part i.
        List<MultipartBody.Part> captionParts = new ArrayList<>();
        for (int i = 0; i < captions.size(); i++) {
            // The field names run msg_data[0], msg_data[1] and so on, with no file name. An empty
            // captions list adds no fields, and a null list throws here.
            captionParts.add(MultipartBody.Part.createFormData("msg_data[" + i + "]", null, captions.get(i)));
        }
        restCall.addChatWithDoc(userProfile, duration, userName, msgType, blockName, userMobile, privacy, tag, societyId, msgBy, msgFor,
                        sentTo, senderName, chatReply, parts, captionParts)
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network failure reports false with the exception message, which may be
                        // null.
                        finish(false, e.getMessage());
                    }

                    @Override
                    public void onNext(String encData) {
                        try {
                            // A null status, bad Base64 or bad gzip throws into the catch, which
                            // reports false.
                            CommonResponse commonResponse = new Gson().fromJson(GzipUtils.decrypt(encData), CommonResponse.class);
                            // The status is compared with SUCCESS_CODE ignoring case; the server's
                            // message is reported either way.
                            finish(commonResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE), commonResponse.getMessage());
                        } catch (Exception e) {
                            finish(false, e.getMessage());
                        }
                    }
                });
    }

    private void finish(boolean isSuccess, String message) {
        // setProgress(0, 0, false) removes the progress bar, and the message becomes the
        // notification text.
        builder.setContentText(message).setProgress(0, 0, false);
        // Notifying with the same id replaces the upload's existing notification instead of adding
        // a new one.
        notificationManager.notify(id, builder.build());
        // Called after the notification update, on the same background thread.
        uploadedInterface.uploaded(isSuccess, message);
    }
}

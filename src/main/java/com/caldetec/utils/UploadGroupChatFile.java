/*
 * Adapts a group upload to UploadSingleChatFile. The constructor builds one with the group id as
 * the message target and empty text fields for the values that only one-to-one chat uses, and
 * execute starts that upload.
 */
package com.caldetec.utils;

import android.app.NotificationManager;

import androidx.core.app.NotificationCompat;

import com.caldetec.network.RestCall;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Sends files to a group thread: the one-to-one upload with the group id as the receiver and no
 * block, mobile or privacy details.
 */
public class UploadGroupChatFile {

    /**
     * Extends the single-chat callback, so the same uploaded(isSuccess, message) is called when
     * the upload ends.
     */
    public interface UploadedInterface extends UploadSingleChatFile.UploadedInterface {
    }

    private final UploadSingleChatFile upload;

    public UploadGroupChatFile(int id, NotificationCompat.Builder builder, NotificationManager notificationManager, RequestBody tag,
                               RequestBody societyId, RequestBody msgBy, RequestBody groupId, RequestBody userName, RequestBody msgType,
                               RequestBody chatReply, List<MultipartBody.Part> parts, List<RequestBody> captions, RestCall restCall,
                               UploadedInterface uploadedInterface) {
        // One empty text/plain body fills every blank field.
        RequestBody none = RequestBody.create("", MediaType.parse("text/plain"));
        // userName fills both the user name and sender name fields; the profile, duration and
        // sent-to fields are also left empty.
        upload = new UploadSingleChatFile(id, builder, notificationManager, none, none, userName, msgType, none, none, none, tag, societyId,
                msgBy, groupId, none, userName, chatReply, parts, captions, restCall, uploadedInterface);
    }

    public void execute(Void unused) {
        upload.execute(unused);
    }
}

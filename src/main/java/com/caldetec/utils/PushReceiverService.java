package com.caldetec.utils;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

/**
 * The app's push receiver. With a one-to-one chat open, a new message ("chat") reloads it and a
 * read receipt ("chat_read") marks its messages read.
 */
public class PushReceiverService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        if (Delegate.chatWebView != null) {
            String type = remoteMessage.getData().get("type");
            if ("chat".equals(type)) {
                Delegate.chatWebView.refreshFcm();
            } else if ("chat_read".equals(type)) {
                Delegate.chatWebView.updateReadAll();
            }
        }
    }
}

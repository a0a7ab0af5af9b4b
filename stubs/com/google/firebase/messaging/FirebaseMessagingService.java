// Stand-in for Firebase Cloud Messaging's service base class: FirebaseMessaging.send hands each push
// for this install to the service that the app's manifest declares for MESSAGING_EVENT, on the main thread.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

public abstract class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    static void deliver(RemoteMessage message) {
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                Context app = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
                Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName());
                for (ResolveInfo service : app.getPackageManager().queryIntentServices(event, 0)) {
                    ((FirebaseMessagingService) Class.forName(service.serviceInfo.name).getDeclaredConstructor().newInstance())
                            .onMessageReceived(message);
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
    }
}

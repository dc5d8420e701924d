/*
 * Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging; the registry does
 * not serve it): the service base class an app extends to get pushed messages. No push arrives
 * here: nothing calls onMessageReceived/onNewToken except a run or test that hands a RemoteMessage
 * or token to the app's service directly.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public FirebaseMessagingService() {
    }

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

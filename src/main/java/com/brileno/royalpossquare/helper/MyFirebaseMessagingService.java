/*
 * Receives Firebase Cloud Messaging pushes and turns them into app broadcasts and local
 * notifications. Only messages that carry a notification payload are acted on; data-only messages
 * are logged and dropped. onMessageReceived chooses a path from the title, the body and the M
 * login and role checks. It decides which broadcast action to send and whether to call
 * sendNotification with type 1 or type 0. Type 1 is the new kitchen order alert, with sound,
 * vibration and a start of PendingCountNewService; type 0 is a plain notification. onNewToken
 * keeps the latest registration token in AppConst.fcm_id.
 */
package com.brileno.royalpossquare.helper;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.brileno.royalpossquare.KitchenActivity;
import com.brileno.royalpossquare.OutletData;
import com.brileno.royalpossquare.PendingCountNewService;
import com.brileno.royalpossquare.R;
import com.brileno.royalpossquare.SplashScreen;
import com.brileno.royalpossquare.model.M;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    private static final String TAG = "MyFirebaseMsgService";
    /**
     * Broadcast action for a new kitchen order; a receiver must register for exactly this string
     * to get it.
     */
    public static final String newonlineorder = "newonlineorder";
    /**
     * Used both as a title to match, ignoring case, and as a broadcast action, so changing it
     * changes both.
     */
    private static final String notify_kitchen = "kitchen";
    private static final String notify_foc = "foc";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        // Without a notification payload there is no title or body to act on, so the data map is
        // only logged.
        if (remoteMessage.getNotification() == null) {
            Log.d(TAG, "data:" + remoteMessage.getData());
            return;
        }

        String title = remoteMessage.getNotification().getTitle();

        Log.d(TAG, "title:" + title);
        Log.d(TAG, "body:" + remoteMessage.getNotification().getBody());
        Log.d(TAG, "data:" + remoteMessage.getData());

        // A missing title falls back to the app name, so the equalsIgnoreCase checks below never
        // see null.
        if (title == null) {
            title = getString(R.string.app_name);
        }

        // The new-order case needs the title "kitchen" and this exact body, both ignoring case. A
        // kitchen title with any other body falls through to the role checks below.
        if (title.equalsIgnoreCase(notify_kitchen) && remoteMessage.getNotification().getBody().equalsIgnoreCase("New Order has been added")) {
            sendBroadcast(new Intent(newonlineorder));
            sendNotification(getString(R.string.app_name), remoteMessage.getNotification().getBody(), 1);
        } else {

            // Entered only when M.iswaiterloggedin is false and M.getRestID yields non-empty text.
            if (!M.iswaiterloggedin(MyFirebaseMessagingService.this) && M.getRestID(MyFirebaseMessagingService.this) != null && M.getRestID(MyFirebaseMessagingService.this).toString().length() > 0) {

                // An "foc order" title only broadcasts the foc action and posts no notification.
                if (title.equalsIgnoreCase("foc order")) {
                    sendBroadcast(new Intent(notify_foc));
                } else {
                    String user_scope = M.getType(MyFirebaseMessagingService.this);
                    // These literals equal RoleHelper.admin_role and RoleHelper.kitchen_role; any
                    // other type gets neither a broadcast nor a notification.
                    if (user_scope.equals("1") || user_scope.equals("3")) {
                        if (title.equalsIgnoreCase(notify_kitchen)) {
                            Log.d(TAG, "kitchen order");
                            sendBroadcast(new Intent(notify_kitchen));
                        }
                        sendNotification(title, remoteMessage.getNotification().getBody(), 0);
                    }
                }
            } else if (M.iswaiterloggedin(this) && title.equalsIgnoreCase("Low Stock")) {
                sendNotification(title, remoteMessage.getNotification().getBody(), 0);
                OutletData.getAllDishes(this, null);
            } else {
                sendNotification(title, remoteMessage.getNotification().getBody(), 0);
            }
        }
    }

    /**
     * Type 1 runs the new-order alert steps before the notification is built; any other type only
     * posts the notification with the default notification sound.
     */
    private void sendNotification(String title, String messageBody, int type) {

        Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        if (type == 1) {
            ConnectionDetector connectionDetector=new ConnectionDetector(this);
            boolean isConnectingToInternet = connectionDetector.isConnectingToInternet();
            // Starts the service only when it is not already running and ConnectionDetector
            // reports a connection. An exception from the start call is swallowed, so the alert
            // and the notification still go out.
            if (!AppConst.isMyServiceRunning(PendingCountNewService.class, this) && isConnectingToInternet) {
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        startForegroundService(new Intent(this, PendingCountNewService.class));
                    } else {
                        startService(new Intent(this, PendingCountNewService.class));
                    }
                } catch (Exception ex) {
                }
            }
            MediaPlayer mp = MediaPlayer.create(this, R.raw.neworder);
            mp.setVolume(100, 100);
            // No reference to the player is kept after this method returns, so it is released in
            // its own completion listener once neworder finishes.
            mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer player) {
                    player.release();
                }
            });
            mp.start();
            // Switches the notification sound to the ringtone. On Android O and later the
            // channel's settings decide the sound, not the builder.
            sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);

            Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // One vibration of 2500 ms; older APIs take the duration alone.
                v.vibrate(VibrationEffect.createOneShot(2500, VibrationEffect.DEFAULT_AMPLITUDE));

            } else {
                v.vibrate(2500);
            }

        }

        String NOTIFICATION_CHANNEL_ID = this.getResources().getString(R.string.app_name);

        Intent intent;

        // Only a title equal to "kitchen", ignoring case, opens KitchenActivity. The type 1 call
        // passes the app name as its title, so it opens SplashScreen unless the two match.
        if (title.equalsIgnoreCase(notify_kitchen)) {
            intent = new Intent(this, KitchenActivity.class);
        } else {
            intent = new Intent(this, SplashScreen.class);
        }

        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_ONE_SHOT);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(messageBody)
                .setAutoCancel(true)
                .setSound(sound)
                .setChannelId(NOTIFICATION_CHANNEL_ID)
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {

            NotificationChannel channel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, NOTIFICATION_CHANNEL_ID,
                    NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }
        // The fixed ID 0 means each notification from this service replaces the previous one
        // instead of stacking.
        notificationManager.notify(0, notificationBuilder.build());
    }

    @Override
    public void onNewToken(String fcm_id) {
        super.onNewToken(fcm_id);
        // An empty token is ignored, which leaves the previous AppConst.fcm_id in place.
        if (fcm_id.length() > 0) {
            AppConst.fcm_id = fcm_id;
        }
    }
}

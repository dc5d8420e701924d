/*
 * Each time the service is started, it plays the new-order sound, vibrates and shows a
 * high-priority "Pending Online Order" notification as a foreground service. onStartCommand does
 * all of this work, onDestroy releases the MediaPlayer, and binding is not supported.
 */
package com.brileno.royalpossquare;

import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Log;

import androidx.core.app.NotificationCompat;

public class RingtonePlayingService extends Service {
    private Ringtone ringtone;
    private MediaPlayer mediaPlayer;
    String TAG = "RingtonePlayingService";
    @Override
    @TargetApi(Build.VERSION_CODES.O)
    public int onStartCommand(Intent intent, int flags, int startId) {
        Intent notificationIntent = new Intent(this, HomeActivity.class);
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_ONE_SHOT);
        Uri notification = RingtoneManager.getDefaultUri (RingtoneManager.TYPE_NOTIFICATION);
        Log.d(TAG,"play");
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = MediaPlayer.create(this, R.raw.neworder);
        mediaPlayer.start();

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "Online Order")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(getString(R.string.app_name))
                .setContentText("Pending Online Order")
                .setAutoCancel(true)
                .setSound(notification)
                .setChannelId("Online Order")
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentIntent(pendingIntent);
        // Vibrates for 2500 ms, using VibrationEffect on API 26 and later and the older call that
        // takes a duration in long below that.
        Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        //deprecated in API 26
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            v.vibrate(VibrationEffect.createOneShot(2500L, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            v.vibrate(2500L);
        }
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // On API 26 and later the channel must exist before startForeground posts the
        // notification. Creating a channel whose id already exists does not duplicate it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(new NotificationChannel("Online Order",
                    "Online Order",
                    android.app.NotificationManager.IMPORTANCE_HIGH));
        }
        startForeground(-1, notificationBuilder.build());
        // The framework reads this return value as the service's restart behaviour if its process
        // is killed.
        return 2;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (ringtone != null && ringtone.isPlaying()) {
            ringtone.stop();
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

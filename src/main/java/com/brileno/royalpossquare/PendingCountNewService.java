/*
 * Foreground service that asks the server once per start for the number of pending online orders
 * and reacts to it. onStartCommand polls only when the restaurant ids are set, customer-app or
 * online-order mode is on and a waiter is logged in. On Android 8+ it always promotes itself to
 * foreground with a silent notification. A positive count may start RingtonePlayingService,
 * updates the static HomeActivity.tvcnt badge and broadcasts "newonlineorder". A zero count hides
 * the badge. PendingCountService starts it.
 */
package com.brileno.royalpossquare;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;
import android.view.View;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

import com.brileno.royalpossquare.helper.AppConst;
import com.brileno.royalpossquare.helper.ConnectionDetector;
import com.brileno.royalpossquare.helper.MemoryCache;
import com.brileno.royalpossquare.model.M;
import com.brileno.royalpossquare.model.PendingCountPojo;
import com.brileno.royalpossquare.webservices.APIServiceHeader;
import com.brileno.royalpossquare.webservices.OrderAPI;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PendingCountNewService extends Service {

    ConnectionDetector connectionDetector;
    String TAG = "PendingCountService";
    Context context;
    /**
     * Used both by startForeground and by the cancel in onDestroy, so the two must stay equal.
     */
    int NOTIFICATIONID = 1050;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        context = PendingCountNewService.this;

        Log.d("new service started...", "flags---" + startId);

        new MemoryCache().clear();

        connectionDetector = new ConnectionDetector(this);

        // Each id is null-checked before trim, and each must contain non-blank text for the poll
        // to run.
        if (M.getRestID(context) != null && M.getRestUniqueID(context) != null &&
                M.getRestID(context).trim().length() > 0 && M.getRestUniqueID(context).trim().length() > 0) {

            if (M.isCustApp(context) || M.isOnlineOrder(context)) {

                if (M.iswaiterloggedin(context))
                    getonlinecount();
            }

        }

        // After startForegroundService, Android 8+ requires startForeground soon after, so this
        // runs even when no poll was made.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startMyOwnForeground();
        }

        // START_NOT_STICKY means the system does not recreate the service after killing it. The
        // next poll needs a new start.
        return START_NOT_STICKY;
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void startMyOwnForeground() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel id is the app name, so repeated starts reuse one channel.
            String channelId = context.getString(R.string.app_name);
            String channelName = context.getString(R.string.app_name) + " Background Service";
            // IMPORTANCE_NONE keeps the ongoing notification silent and out of the way.
            NotificationChannel chan = new NotificationChannel(channelId,
                    channelName, NotificationManager.IMPORTANCE_NONE);
            chan.setLightColor(Color.BLUE);
            chan.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(chan);

            Notification notification = new NotificationCompat.Builder(this, channelId)
                    .setOngoing(true)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle("RoyalPOS Service")
                    .setPriority(NotificationCompat.PRIORITY_MIN)
                    .setCategory(Notification.CATEGORY_SERVICE)
                    .build();
            startForeground(NOTIFICATIONID, notification);
        }
    }

    private void getonlinecount() {
        if (connectionDetector.isConnectingToInternet()) {

            APIServiceHeader.createService(context, OrderAPI.class)
                    .getOnlineCnt(M.getRestID(context), M.getRestUniqueID(context))
                    .enqueue(new Callback<PendingCountPojo>() {
                        @Override
                        public void onResponse(Call<PendingCountPojo> call, Response<PendingCountPojo> response) {
                            if (response.isSuccessful()) {
                                PendingCountPojo user = response.body();
                                if (user != null) {
                                    if (user.getPending_order_count() > 0) {
                                        // The ringtone starts only when AppConst.dishorederlist is
                                        // null or empty and the alarm setting is on.
                                        if (AppConst.dishorederlist == null || AppConst.dishorederlist.size() == 0) {
                                            if (M.isPlayAlarm(context)) {
                                                // Skips the start when RingtonePlayingService is
                                                // already running, so repeated polls do not restart
                                                // it.
                                                if (!AppConst.isMyServiceRunning(RingtonePlayingService.class, context)) {
                                                    try {
                                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                                            context.startForegroundService(new Intent(context, RingtonePlayingService.class));
                                                        } else {
                                                            context.startService(new Intent(context, RingtonePlayingService.class));
                                                        }
                                                    } catch (Exception e) {
                                                        Log.d(TAG, "error:" + e.getMessage());
                                                    }

                                                }
                                            }
                                        }

                                        // The badge is skipped when the static field is null. The
                                        // broadcast below is still sent.
                                        if (HomeActivity.tvcnt != null) {
                                            HomeActivity.tvcnt.setText("" + user.getPending_order_count());
                                            HomeActivity.tvcnt.setVisibility(View.VISIBLE);
                                        }

                                        // An app-wide broadcast with action "newonlineorder" for
                                        // any registered receiver.
                                        Intent intent = new Intent("newonlineorder");
                                        context.sendBroadcast(intent);
                                    } else {
                                        if (HomeActivity.tvcnt != null) {
                                            HomeActivity.tvcnt.setVisibility(View.GONE);
                                        }
                                    }
                                }
                            } else {
                                // A non-2xx response has no effect on the badge, the alarm or the
                                // broadcast.
                                response.code();
                                response.errorBody();
                            }
                        }

                        @Override
                        public void onFailure(Call<PendingCountPojo> call, Throwable t) {
                        }
                    });

        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service cannot be bound and is used only through start
        // commands.
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.cancel(NOTIFICATIONID);
        }
        // Calling stopSelf while the service is already being destroyed has no further effect.
        stopSelf();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // stopForeground(true) also removes the foreground notification.
            stopForeground(true);
        }
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        // Swiping the app away stops the service.
        stopSelf();
    }
}

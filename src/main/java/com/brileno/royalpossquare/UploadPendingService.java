/*
 * Alarm-driven receiver that keeps the upload service going. When restaurant ids are stored, each
 * broadcast waits ten seconds and starts UploadOrderService. It re-arms itself for one minute
 * later whatever the ids or connectivity, so one broadcast starts a repeating chain.
 */
package com.brileno.royalpossquare;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.util.Log;

import com.brileno.royalpossquare.helper.AppConst;
import com.brileno.royalpossquare.helper.ConnectionDetector;
import com.brileno.royalpossquare.model.M;

import java.util.GregorianCalendar;

public class UploadPendingService extends BroadcastReceiver {
    Context context;
    int minute = 1;
    String TAG = "UPLOADING....";
    SharedPreferences prefs;
    ConnectionDetector connectionDetector;

    @Override
    public void onReceive(Context context, Intent intent) {
        this.context = context;

        connectionDetector = new ConnectionDetector(this.context);

        if (M.getRestID(this.context) != null && M.getRestUniqueID(this.context) != null) {
            if (M.getRestID(this.context).trim().length() > 0 && M.getRestUniqueID(this.context).trim().length() > 0) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Skips only a service that is running and has a request in flight.
                        // Starting an already running service delivers another onStartCommand.
                        if ((!AppConst.isMyServiceRunning(UploadOrderService.class, UploadPendingService.this.context)) || (!UploadOrderService.isCallAPi)) {
                            if (connectionDetector.isConnectingToInternet()) {
                                try {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                        // Any exception from the start attempt is logged, and the
                                        // next alarm tries again.
                                        UploadPendingService.this.context.startForegroundService(new Intent(UploadPendingService.this.context, UploadOrderService.class));
                                    } else {
                                        UploadPendingService.this.context.startService(new Intent(UploadPendingService.this.context, UploadOrderService.class));
                                    }
                                } catch (Exception e) {
                                    Log.d(TAG, "error:" + e.getMessage());
                                }
                            }
                        }
                    }
                }, 10000);

            }
        }

        // With minute = 1, the alarm fires 1 * 1000 * 60 = 60000 ms from now. set is one-shot, and
        // request code 1 with FLAG_UPDATE_CURRENT replaces any earlier alarm.
        Long when = new GregorianCalendar().getTimeInMillis();
        when += minute * 1000 * 60;
        Intent alarmIntent = new Intent(UploadPendingService.this.context, UploadPendingService.class);
        AlarmManager mgr = (AlarmManager) UploadPendingService.this.context.getSystemService(Context.ALARM_SERVICE);
        mgr.set(AlarmManager.RTC_WAKEUP, when, PendingIntent.getBroadcast(UploadPendingService.this.context, 1, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT));
    }
}

/*
 * Holds role codes and their text labels, kitchen-mode and order-type keys, and scheduleAlarm.
 * scheduleAlarm sets a one-shot wake-up alarm one minute ahead that sends a broadcast
 * PendingIntent aimed at PendingCountService.
 */
package com.brileno.royalpossquare.helper;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.brileno.royalpossquare.PendingCountService;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class RoleHelper {
    /**
     * Role codes are strings, and each pairs by name with a label below, e.g. kitchen_role "3"
     * with "Kitchen Manager". MyFirebaseMessagingService compares against the literals "1" and "3"
     * rather than these fields.
     */
    public static String admin_role = "1";
    public static String cashier_role = "2";
    public static String kitchen_role = "3";
    public static String driver_role = "4";
    public static String captain_role = "5";
    public static String service_provider_role = "9";

    public static String admin_role_txt = "Admin";
    public static String cashier_role_txt = "Cashier";
    public static String kitchen_role_txt = "Kitchen Manager";
    public static String driver_role_txt = "Driver";
    public static String captain_role_txt = "Captain";
    public static String service_provider_role_txt = "Service Provider";

    public static String kitchen_wifi = "k_wifi";
    public static String kitchen_cloud = "k_cloud";
    public static String dinein = "dinein";
    public static String takeaway = "takeaway";
    public static String billcounter = "billcounter";

    public static void scheduleAlarm(Context context){
        // Fire one minute from now
        Calendar calendar = new GregorianCalendar();
        // Wall-clock millis plus 60,000: a call at 1,000,000 ms sets the trigger to 1,060,000 ms.
        Long requestInterval=calendar.getTimeInMillis()+1000*60L;

        Intent alarmIntent=new Intent(context, PendingCountService.class);
        AlarmManager alarmManager=(AlarmManager)context.getSystemService(Context.ALARM_SERVICE);

        PendingIntent pendingIntent=PendingIntent.getBroadcast(context,0,alarmIntent,0);

        //cancel previous schedule
        try{
            alarmManager.cancel(pendingIntent);
        }catch (Exception error){
            Log.e("Cancel", "AlarmManager update was not canceled. " + error.toString());

        }

        // Request code 1 with FLAG_UPDATE_CURRENT yields an equal PendingIntent on each call, and
        // set() with an equal PendingIntent replaces any earlier alarm for it.
        pendingIntent = PendingIntent.getBroadcast(context,1,alarmIntent,PendingIntent.FLAG_UPDATE_CURRENT);
        // RTC_WAKEUP wakes the device. Since API 19 set() is inexact, so the alarm can arrive
        // later than one minute.
        alarmManager.set(AlarmManager.RTC_WAKEUP, requestInterval, pendingIntent);
    }
}

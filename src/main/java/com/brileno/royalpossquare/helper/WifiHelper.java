/*
 * Defines string keys: API request names, most of them paired with a result name, plus status,
 * connection and exit keys. It also holds sendNotification, which posts a local notification on a
 * channel named after the app. The channel is created on Android O and later, and tapping the
 * notification opens SplashScreen.
 */
package com.brileno.royalpossquare.helper;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.brileno.royalpossquare.R;
import com.brileno.royalpossquare.SplashScreen;

public class WifiHelper {

    /**
     * Status values are text: "1" for success and "0" for failure.
     */
    public static String TXT_SUCCESS="1";
    public static String TXT_FAIL="0";

    public static String KEY_CONNECTION="connection";

    public static String KEY_EXIT_SERVER="exitServer";

    public static String api_check_connction="check_connection";
    public static String api_check_connction_response="checkConnectionResult";

    /**
     * Each request name here pairs with a name ending in "Result" for its response, e.g.
     * startNewOrder with startNewOrderResult. help, print_bill, send_bill_email and closeTable
     * have no response key.
     */
    public static String api_start_order="startNewOrder";
    public static String api_start_order_response="startNewOrderResult";

    public static String api_get_order_detail="getOrderDetail";
    public static String api_get_order_detail_response="getOrderDetailResult";

    public static String api_cancel_order="cancelOrder";
    public static String api_cancel_order_response="cancelOrderResult";

    public static String api_update_order="updateOrder";
    public static String api_update_order_response="updateOrderResult";

    public static String api_update_discount_offer="updateDiscountOffer";
    public static String api_update_discount_offer_response="updateDiscountOfferResult";

    public static String api_cancel_order_item="cancelItem";
    public static String api_cancel_order_item_response="cancelItemResult";

    public static String api_finish_order="finishOrder";
    public static String api_finish_order_response="finishOrderResult";

    public static String api_request_help="help";
    public static String api_print_bill="print_bill";
    public static String api_send_bill_email="send_bill_email";

    public static String api_all_table="getAllTable";
    public static String api_all_table_response="getAllTableResult";

    public static String api_custom_table="getCustomTable";
    public static String api_custom_table_response="getCustomTableResult";

    public static String api_active_table="getActiveTable";
    public static String api_active_table_response="getActiveTableResult";

    public static String api_inactive_table="getInactiveTable";
    public static String api_inactive_table_response="getInactiveTableResult";

    public static String api_change_table="changeTable";
    public static String api_change_table_response="changeTableResult";

    public static String api_assign_table="assignTable";
    public static String api_assign_table_response="assignTableResult";

    /**
     * updateSetting has only a response key and no request key.
     */
    public static String api_update_setting_response="updateSetting";

    public static String api_close_table="closeTable";

    /**
     * requestCode is both the PendingIntent request code and the notification ID. Calls with the
     * same code replace each other's notification; different codes stack.
     */
    public static void sendNotification(String title, String messageBody, int requestCode, Context context) {

        // Default notification sound; on Android O and later the channel's settings decide the
        // sound instead.
        Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // The app name is both the channel ID and its visible name, the same channel
        // MyFirebaseMessagingService posts to.
        String NOTIFICATION_CHANNEL_ID = context.getResources().getString(R.string.app_name);

        Intent intent = new Intent(context, SplashScreen.class);

        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Every notification opens SplashScreen. The PendingIntent request code is requestCode,
        // so each notification ID has its own PendingIntent.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, requestCode, intent,
                PendingIntent.FLAG_ONE_SHOT);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(messageBody)
                .setAutoCancel(true)
                .setSound(sound)
                .setChannelId(NOTIFICATION_CHANNEL_ID)
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, NOTIFICATION_CHANNEL_ID, importance);
            // Creating a channel that already exists leaves its settings as they are, so repeated
            // calls do not reset changes the user made.
            notificationManager.createNotificationChannel(channel);

        }
        notificationManager.notify(requestCode, notificationBuilder.build());
    }


}

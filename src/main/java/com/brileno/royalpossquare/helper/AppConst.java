package com.brileno.royalpossquare.helper;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Environment;
import android.os.Handler;
import android.widget.TextView;

import com.brileno.royalpossquare.model.DishOrderPojo;
import com.brileno.royalpossquare.model.KitchenPrinterPojo;
import com.brileno.royalpossquare.model.M;
import com.brileno.royalpossquare.model.OrderDetailPojo;
import com.brileno.royalpossquare.model.ReceipeStockPojo;
import com.brileno.royalpossquare.model.RestaurantPojo;
import com.brileno.royalpossquare.model.Waiter;
import com.brileno.royalpossquare.universalprinter.Globals;
import com.brileno.royalpossquare.universalprinter.KitchenGlobals;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * State shared by the screens of one session (the cart being built, the outlet's currency, the
 * local-network flag) and small helpers used all over the app. The cart lists start null; each
 * screen creates them when it finds them null, and M.logOut drops them.
 */
public class AppConst {

    /**
     * The outlet's currency symbol, copied from the login answer or from M.getCurrency.
     */
    public static String currency = "";

    /**
     * The language picker is offered on first start and in the settings.
     */
    public static boolean choose_lang = true;

    /**
     * Local table states kept in tbltable.table_status.
     */
    public static String tbl_active_status = "active";
    public static String tbl_inactive_status = "inactive";

    /**
     * Folders on the shared storage; each ends with a slash, so a file name can be appended.
     */
    public static String folder_dir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/RoyalPOS/";
    public static String item_img_dir = folder_dir + "items/";
    public static String ads_dir = folder_dir + "ads/";

    /**
     * Texts of the share actions. The bill templates are filled by OtherPrintReceipt: the
     * placeholders {{brandname}}, {{order_no}}, {{amount}} and, for the loyalty one,
     * {{loyalty_points}}.
     */
    public static String share = "I use Royal POS to take orders, print bills and follow sales of my shop. Try it: https://play.google.com/store/apps/details?id=com.brileno.royalpossquare";
    public static String share_kiosk = "Order from us online:";
    public static String sendBillFormat = "Thank you for visiting {{brandname}}. Your order {{order_no}} comes to {{amount}}.";
    public static String sendBillFormat_loyalty = "Thank you for visiting {{brandname}}. Your order {{order_no}} comes to {{amount}}. You have {{loyalty_points}} loyalty points.";

    /**
     * Support WhatsApp number; none is configured.
     */
    public static String whatsappnum = "";

    public static String fcm_id;
    /**
     * Stock screen mode: "add", "minus" or "reconcile".
     */
    public static String type;
    public static boolean isConnected = false;
    public static boolean isDelivered = false;
    public static boolean isAppointment = false;

    public static RestaurantPojo restaurant;
    public static String[] catnmlist;

    public static List<DishOrderPojo> dishorederlist;
    public static ArrayList<Integer> selidlist;
    public static List<OrderDetailPojo> placelist;
    public static ArrayList<Integer> totlist;
    public static ArrayList<KitchenPrinterPojo> kplist;
    public static ArrayList<Waiter> waiters;
    public static ArrayList<Integer> sidlist;
    public static ArrayList<ReceipeStockPojo> slist;

    private static Typeface fontRegular, fontMedium, fontItalic;

    /**
     * The app's font, loaded once from assets/fonts/RobotoRegular.ttf.
     */
    public static Typeface font_regular(Context context) {
        if (fontRegular == null) {
            fontRegular = Typeface.createFromAsset(context.getApplicationContext().getAssets(), "fonts/RobotoRegular.ttf");
        }
        return fontRegular;
    }

    public static Typeface font_medium(Context context) {
        if (fontMedium == null) {
            fontMedium = Typeface.create(font_regular(context), Typeface.BOLD);
        }
        return fontMedium;
    }

    public static Typeface font_italic(Context context) {
        if (fontItalic == null) {
            fontItalic = Typeface.create(font_regular(context), Typeface.ITALIC);
        }
        return fontItalic;
    }

    /**
     * Replaces Arabic-Indic and Persian digits and the Arabic decimal separator with their ASCII
     * forms, so text formatted under an Arabic locale can be parsed or sent. Null stays null.
     */
    public static String arabicToEng(String str) {
        if (str == null)
            return null;
        StringBuilder sb = new StringBuilder(str.length());
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            if (c >= '\u0660' && c <= '\u0669') {
                c = (char) ('0' + (c - '\u0660'));
            } else if (c >= '\u06F0' && c <= '\u06F9') {
                c = (char) ('0' + (c - '\u06F0'));
            } else if (c == '\u066B') {
                c = '.';
            }
            sb.append(c);
        }
        return sb.toString();
    }

    /**
     * Rounds half up to the outlet's number of decimals (M.getDecimalVal, 2 by default).
     */
    public static Double setdecimalfmt(double value, Context context) {
        int places = 2;
        try {
            places = Integer.parseInt(M.getDecimalVal(context).trim());
        } catch (Exception ignored) {
        }
        StringBuilder pattern = new StringBuilder("#");
        for (int i = 0; i < places; i++) {
            pattern.append(i == 0 ? ".#" : "#");
        }
        return setdecimalfmt1(value, pattern.toString());
    }

    /**
     * Rounds half up with a DecimalFormat pattern such as "#.###". The value is taken as it prints
     * (2.675 rounds to 2.68), not as its binary approximation.
     */
    public static Double setdecimalfmt1(Double value, String pattern) {
        DecimalFormat format = new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.ENGLISH));
        format.setRoundingMode(RoundingMode.HALF_UP);
        format.setGroupingUsed(false);
        return Double.parseDouble(arabicToEng(format.format(BigDecimal.valueOf(value))));
    }

    /**
     * True while a service of this app with the given class is running.
     */
    public static boolean isMyServiceRunning(Class<?> serviceClass, Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null)
            return false;
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Types the text into the view one character at a time.
     */
    public static void animation(final String text, final TextView textView, Context context) {
        final Handler handler = new Handler(context.getMainLooper());
        textView.setText("");
        handler.post(new Runnable() {
            int shown = 0;

            @Override
            public void run() {
                if (shown < text.length()) {
                    shown++;
                    textView.setText(text.substring(0, shown));
                    handler.postDelayed(this, 60);
                }
            }
        });
    }

    /**
     * Stores in M.setSamePrinter whether the kitchen printer is the cash printer: both enabled,
     * of the same type, and for network, USB, Bluetooth and Epson printers at the same address.
     * The built-in printers (Sunmi, Mswipe) are one per device. Reads Globals and KitchenGlobals,
     * so their preferences must be loaded first.
     */
    public static void checkSame(Context context) {
        boolean same = false;
        if (M.isCashPrinter(context) && M.isKitchenPrinter(context)
                && Globals.deviceType != 0 && Globals.deviceType == KitchenGlobals.deviceType) {
            switch (Globals.deviceType) {
                case 1:
                    same = String.valueOf(Globals.deviceIP).equals(String.valueOf(KitchenGlobals.deviceIP))
                            && String.valueOf(Globals.devicePort).equals(String.valueOf(KitchenGlobals.devicePort));
                    break;
                case 3:
                    same = String.valueOf(Globals.usbVendorID).equals(String.valueOf(KitchenGlobals.usbVendorID))
                            && String.valueOf(Globals.usbProductID).equals(String.valueOf(KitchenGlobals.usbProductID))
                            && String.valueOf(Globals.usbDeviceID).equals(String.valueOf(KitchenGlobals.usbDeviceID));
                    break;
                case 4:
                    same = String.valueOf(Globals.blueToothDeviceAdress).equals(String.valueOf(KitchenGlobals.blueToothDeviceAdress));
                    break;
                case 7:
                    same = M.getCashPrinterIP(context).equals(M.getKitchenPrinterIP(context));
                    break;
                case 5:
                case 6:
                    same = true;
                    break;
            }
        }
        M.setSamePrinter(same, context);
    }

    /**
     * The platform_type sent with orders: this app always reports "android", as it does at
     * device-code login and sign-up.
     */
    public static String getPlatform(Context context) {
        return "android";
    }

    /**
     * A fixed stamp of this installation (seconds since the epoch at its first use), kept in
     * preferences. GenerateToken puts it in front of order numbers and recognises its own numbers
     * by it, so it must not change between calls.
     */
    public static String getTimestamp(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("app_timestamp", Context.MODE_PRIVATE);
        String stamp = prefs.getString("app_timestamp", null);
        if (stamp == null || stamp.trim().length() == 0) {
            stamp = String.valueOf(System.currentTimeMillis() / 1000);
            prefs.edit().putString("app_timestamp", stamp).commit();
        }
        return stamp;
    }
}

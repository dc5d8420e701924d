package com.brileno.royalpossquare.universalprinter;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import com.brileno.royalpossquare.model.M;
import com.brileno.royalpossquare.print.PrintFormat;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Settings of the kitchen printer, with the same meaning of deviceType as Globals (0 none,
 * 1 Ethernet, 3 USB, 4 Bluetooth, 5 Sunmi built-in, 6 Mswipe, 7 EPSON). They share the default
 * SharedPreferences with Globals, so their keys carry a "kitchen_" prefix.
 */
public class KitchenGlobals {

    private static final String KEY_DEVICE_TYPE = "kitchen_deviceType";
    private static final String KEY_DEVICE_IP = "kitchen_deviceIP";
    private static final String KEY_DEVICE_PORT = "kitchen_devicePort";
    private static final String KEY_USB_DEVICE_ID = "kitchen_usbDeviceID";
    private static final String KEY_USB_VENDOR_ID = "kitchen_usbVendorID";
    private static final String KEY_USB_PRODUCT_ID = "kitchen_usbProductID";
    private static final String KEY_BT_ADDRESS = "kitchen_blueToothDeviceAdress";

    public static int deviceType = 0;
    public static String deviceIP = "";
    public static int devicePort = 9100;
    public static int usbDeviceID = 0;
    public static int usbVendorID = 0;
    public static int usbProductID = 0;
    public static String blueToothDeviceAdress = "";
    /**
     * Row of the saved Bluetooth address in the paired-device list; -1 while none matched.
     */
    public static int blueToothSpinnerSelected = -1;

    public static void loadPreferences(SharedPreferences prefs) {
        deviceType = prefs.getInt(KEY_DEVICE_TYPE, 0);
        deviceIP = prefs.getString(KEY_DEVICE_IP, "");
        devicePort = prefs.getInt(KEY_DEVICE_PORT, 9100);
        usbDeviceID = prefs.getInt(KEY_USB_DEVICE_ID, 0);
        usbVendorID = prefs.getInt(KEY_USB_VENDOR_ID, 0);
        usbProductID = prefs.getInt(KEY_USB_PRODUCT_ID, 0);
        blueToothDeviceAdress = prefs.getString(KEY_BT_ADDRESS, "");
    }

    public static void savePreferences(SharedPreferences prefs) {
        prefs.edit()
                .putInt(KEY_DEVICE_TYPE, deviceType)
                .putString(KEY_DEVICE_IP, deviceIP)
                .putInt(KEY_DEVICE_PORT, devicePort)
                .putInt(KEY_USB_DEVICE_ID, usbDeviceID)
                .putInt(KEY_USB_VENDOR_ID, usbVendorID)
                .putInt(KEY_USB_PRODUCT_ID, usbProductID)
                .putString(KEY_BT_ADDRESS, blueToothDeviceAdress)
                .apply();
    }

    /**
     * Whole number in text; defValue when the text is null, empty or not a whole number.
     */
    public static int mathIntegerFromString(String value, int defValue) {
        return Globals.mathIntegerFromString(value, defValue);
    }

    /**
     * Test kitchen ticket: a sample order as the kitchen sees it, then the connection it was sent
     * over. res may be null; everything is read through context.
     */
    public static String getDemoText(Resources res, Context context) {
        PrintFormat pf = new PrintFormat(context);
        StringBuilder sb = new StringBuilder();
        sb.append("KITCHEN PRINTER TEST\n");
        sb.append(M.getBrandName(context)).append("\n");
        sb.append(pf.padLine2("Date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date()))).append("\n");
        sb.append(pf.divider()).append("\n");
        sb.append(pf.padLine2("Item", "Qty")).append("\n");
        sb.append(pf.padLine2("Sample dish", "1")).append("\n");
        sb.append(pf.divider()).append("\n");
        sb.append(Globals.connectionLines(pf, deviceType, deviceIP, devicePort, usbDeviceID, usbVendorID, usbProductID, blueToothDeviceAdress));
        sb.append("\n\n\n");
        return sb.toString();
    }
}

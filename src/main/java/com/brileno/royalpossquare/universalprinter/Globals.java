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
 * Settings of the cash (receipt) printer, shared by every screen that prints. deviceType says how
 * the printer is reached: 0 none, 1 Ethernet (deviceIP:devicePort), 3 USB (usbDeviceID,
 * usbVendorID, usbProductID), 4 Bluetooth (blueToothDeviceAdress), 5 Sunmi built-in printer,
 * 6 Mswipe and 7 EPSON. The values live in memory and are kept in the SharedPreferences given to
 * loadPreferences / savePreferences under the keys below.
 */
public class Globals {

    private static final String KEY_DEVICE_TYPE = "deviceType";
    private static final String KEY_DEVICE_IP = "deviceIP";
    private static final String KEY_DEVICE_PORT = "devicePort";
    private static final String KEY_USB_DEVICE_ID = "usbDeviceID";
    private static final String KEY_USB_VENDOR_ID = "usbVendorID";
    private static final String KEY_USB_PRODUCT_ID = "usbProductID";
    private static final String KEY_BT_ADDRESS = "blueToothDeviceAdress";

    public static int deviceType = 0;
    public static String deviceIP = "";
    public static int devicePort = 9100;
    public static int usbDeviceID = 0;
    public static int usbVendorID = 0;
    public static int usbProductID = 0;
    public static String blueToothDeviceAdress = "";
    /**
     * Row of the saved Bluetooth address in the paired-device list; -1 while none matched. Not
     * saved: it is worked out again each time the paired devices are listed.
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
     * Whole number in text, e.g. a port or a USB id typed or listed as text; defValue when the
     * text is null, empty or not a whole number.
     */
    public static int mathIntegerFromString(String value, int defValue) {
        if (value == null) {
            return defValue;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return defValue;
        }
    }

    /**
     * Test page for the Ethernet, USB and Bluetooth printers: the brand, the time and the
     * connection the page was sent over. res may be null; everything is read through context.
     */
    public static String getDemoText(Resources res, Context context) {
        PrintFormat pf = new PrintFormat(context);
        StringBuilder sb = new StringBuilder();
        sb.append(M.getBrandName(context)).append("\n");
        sb.append(pf.divider()).append("\n");
        sb.append("PRINTER TEST\n");
        sb.append(pf.padLine2("Date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date()))).append("\n");
        sb.append(connectionLines(pf, deviceType, deviceIP, devicePort, usbDeviceID, usbVendorID, usbProductID, blueToothDeviceAdress));
        sb.append(pf.divider()).append("\n");
        sb.append("Printer is working.\n\n\n");
        return sb.toString();
    }

    /**
     * Test page for the built-in (Sunmi) printer, which needs no connection settings.
     */
    public static String getSunmiDemoText(Context context) {
        PrintFormat pf = new PrintFormat(context);
        StringBuilder sb = new StringBuilder();
        sb.append(M.getBrandName(context)).append("\n");
        sb.append(pf.divider()).append("\n");
        sb.append("PRINTER TEST\n");
        sb.append(pf.padLine2("Printer", "Built-in")).append("\n");
        sb.append(pf.padLine2("Date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date()))).append("\n");
        sb.append(pf.divider()).append("\n");
        sb.append("Printer is working.\n");
        return sb.toString();
    }

    /**
     * The lines naming the connection of a printer of the given type; shared with KitchenGlobals.
     */
    static String connectionLines(PrintFormat pf, int type, String ip, int port, int usbId, int vendorId, int productId, String btAddress) {
        StringBuilder sb = new StringBuilder();
        switch (type) {
            case 1:
                sb.append(pf.padLine2("Printer", "Ethernet")).append("\n");
                sb.append(pf.padLine2("Address", ip + ":" + port)).append("\n");
                break;
            case 3:
                sb.append(pf.padLine2("Printer", "USB")).append("\n");
                sb.append(pf.padLine2("Device", "" + usbId)).append("\n");
                sb.append(pf.padLine2("Vendor/Product", vendorId + "/" + productId)).append("\n");
                break;
            case 4:
                sb.append(pf.padLine2("Printer", "Bluetooth")).append("\n");
                sb.append(pf.padLine2("Address", btAddress)).append("\n");
                break;
            default:
                sb.append(pf.padLine2("Printer", "Type " + type)).append("\n");
                break;
        }
        return sb.toString();
    }
}

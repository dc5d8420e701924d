package com.brileno.royalpossquare.print;

import com.brileno.royalpossquare.database.DBPrinter;
import com.brileno.royalpossquare.model.KitchenPrinterPojo;
import com.brileno.royalpossquare.model.M;
import com.brileno.royalpossquare.universalprinter.KitchenGlobals;

/**
 * Prints a kitchen ticket, the way PrintActivity prints a receipt. The ticket goes to the kitchen
 * printer of the "printerid" extra when the screens pass one (a per-category printer saved by
 * KPCategoryMainActivity), otherwise to the single kitchen printer set up in
 * KitchenPrintMainActivity (KitchenGlobals).
 */
public class KitchenPrintActivity extends PrintActivity {

    @Override
    protected void loadPrinter() {
        String printerid = getIntent().getStringExtra("printerid");
        KitchenPrinterPojo kp = null;
        if (printerid != null && printerid.trim().length() > 0) {
            kp = new DBPrinter(context).getPrintersData(printerid);
        }
        if (kp != null) {
            deviceType = KitchenGlobals.mathIntegerFromString(kp.getDeviceType(), 0);
            deviceIP = kp.getDeviceIP();
            devicePort = KitchenGlobals.mathIntegerFromString(kp.getDevicePort(), 9100);
            usbDeviceID = KitchenGlobals.mathIntegerFromString(kp.getUsbDeviceID(), 0);
            usbVendorID = KitchenGlobals.mathIntegerFromString(kp.getUsbVendorID(), 0);
            usbProductID = KitchenGlobals.mathIntegerFromString(kp.getUsbProductID(), 0);
            blueToothDeviceAdress = kp.getBlueToothDeviceAdress();
            printerName = kp.getPrinter_title();
        } else {
            KitchenGlobals.loadPreferences(sharedPrefs);
            deviceType = KitchenGlobals.deviceType;
            deviceIP = KitchenGlobals.deviceIP;
            devicePort = KitchenGlobals.devicePort;
            usbDeviceID = KitchenGlobals.usbDeviceID;
            usbVendorID = KitchenGlobals.usbVendorID;
            usbProductID = KitchenGlobals.usbProductID;
            blueToothDeviceAdress = KitchenGlobals.blueToothDeviceAdress;
            printerName = M.getKitchenPrinterName(context);
        }
    }
}

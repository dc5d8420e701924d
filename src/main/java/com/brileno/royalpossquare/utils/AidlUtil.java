package com.brileno.royalpossquare.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;
import android.widget.Toast;

import woyou.aidlservice.jiuiv5.IWoyouService;

/**
 * Prints on the device's built-in printer (and its customer LCD) through the printer service the
 * device runs. connectPrinterService binds that service once; every other call goes to it while it
 * is bound, and otherwise tells the user that the printer service is not connected.
 */
public class AidlUtil {
    private static final String TAG = "AidlUtil";
    private static final String SERVICE_PACKAGE = "woyou.aidlservice.jiuiv5";
    private static final String SERVICE_ACTION = "woyou.aidlservice.jiuiv5.IWoyouService";

    // ESC/POS commands: ESC E n (bold) and ESC - n (underline), n = 1 on, 0 off.
    private static final byte[] BOLD_ON = {0x1B, 0x45, 0x01};
    private static final byte[] BOLD_OFF = {0x1B, 0x45, 0x00};
    private static final byte[] UNDERLINE_ON = {0x1B, 0x2D, 0x01};
    private static final byte[] UNDERLINE_OFF = {0x1B, 0x2D, 0x00};

    private static final AidlUtil instance = new AidlUtil();

    private IWoyouService woyouService;
    private Context context;
    private boolean binding = false;

    private final ServiceConnection connService = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            woyouService = IWoyouService.Stub.asInterface(service);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // The binding stays; the system connects again when the service restarts.
            woyouService = null;
        }
    };

    private AidlUtil() {
    }

    public static AidlUtil getInstance() {
        return instance;
    }

    /**
     * Binds the printer service, unless it is bound already. Devices without the service refuse
     * the binding; a later call tries again.
     */
    public void connectPrinterService(Context context) {
        this.context = context.getApplicationContext();
        if (woyouService != null || binding) {
            return;
        }
        Intent intent = new Intent();
        intent.setPackage(SERVICE_PACKAGE);
        intent.setAction(SERVICE_ACTION);
        binding = this.context.bindService(intent, connService, Context.BIND_AUTO_CREATE);
        if (!binding) {
            Log.d(TAG, "no built-in printer service on this device");
        }
    }

    /**
     * Prints the text at the given font size, bold and/or underlined, then feeds three lines.
     */
    public void printText(String content, int size, boolean isBold, boolean isUnderLine) {
        if (!isConnected()) {
            return;
        }
        try {
            woyouService.sendRAWData(isBold ? BOLD_ON : BOLD_OFF);
            woyouService.sendRAWData(isUnderLine ? UNDERLINE_ON : UNDERLINE_OFF);
            woyouService.printTextWithFont(content, null, size);
            woyouService.lineWrap(3);
        } catch (RemoteException e) {
            Log.e(TAG, "printText: " + e.getMessage());
        }
    }

    /**
     * Prints the bitmap centred (a logo), then goes back to left alignment for the text after it.
     */
    public void printBitmap(Bitmap bitmap) {
        if (!isConnected()) {
            return;
        }
        try {
            woyouService.setAlignment(1);
            woyouService.printBitmap(bitmap);
            woyouService.lineWrap(1);
            woyouService.setAlignment(0);
        } catch (RemoteException e) {
            Log.e(TAG, "printBitmap: " + e.getMessage());
        }
    }

    public void cuttpaper() {
        if (!isConnected()) {
            return;
        }
        try {
            woyouService.cutPaper();
        } catch (RemoteException e) {
            Log.e(TAG, "cutPaper: " + e.getMessage());
        }
    }

    public void openDrawer() {
        if (!isConnected()) {
            return;
        }
        try {
            woyouService.openDrawer();
        } catch (RemoteException e) {
            Log.e(TAG, "openDrawer: " + e.getMessage());
        }
    }

    /**
     * Shows two lines on the customer LCD, e.g. the payment mode above the total.
     */
    public void lcdmessage(String top, String bottom) {
        if (!isConnected()) {
            return;
        }
        try {
            woyouService.sendLCDDoubleString(top, bottom);
        } catch (RemoteException e) {
            Log.e(TAG, "lcdmessage: " + e.getMessage());
        }
    }

    private boolean isConnected() {
        if (woyouService != null) {
            return true;
        }
        Log.w(TAG, "printer service not connected");
        if (context != null) {
            // Callers print from worker threads too, so the toast is shown on the main thread.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, "Printer service is not connected", Toast.LENGTH_SHORT).show();
                }
            });
        }
        return false;
    }
}

/*
 * Stand-in for the Epson ePOS2 SDK printer discovery (com.epson.epos2.discovery.Discovery; no
 * registry serves it). It searches no network: start() reports, on the main thread, each device
 * of the stand-in's device list that matches the FilterOption's device type and port type, and
 * then stays running until stop(), like the SDK's search. The list holds one TM-T82 receipt
 * printer at a documentation address (TEST-NET-1, never contacted: the stand-in Printer opens no
 * connection); a run or test can change it with clearStandInDevices/addStandInDevice.
 * start() while a search runs and stop() while none runs throw Epos2Exception(ERR_ILLEGAL).
 */
package com.epson.epos2.discovery;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.epson.epos2.Epos2Exception;

import java.util.ArrayList;
import java.util.List;

public class Discovery {

    public static final int TYPE_ALL = 0;
    public static final int TYPE_PRINTER = 1;
    public static final int TYPE_DISPLAY = 3;

    public static final int PORTTYPE_ALL = 0;
    public static final int PORTTYPE_TCP = 1;
    public static final int PORTTYPE_BLUETOOTH = 2;
    public static final int PORTTYPE_USB = 3;

    public static final int MODEL_ALL = 0;

    public static final int FILTER_NAME = 0;
    public static final int FILTER_NONE = 1;

    private static final List<DeviceInfo> DEVICES = new ArrayList<>();
    private static boolean running;
    private static int generation;

    static {
        DEVICES.add(new DeviceInfo(TYPE_PRINTER, "TCP:192.0.2.10", "TM-T82", "192.0.2.10",
                "00:00:5E:00:53:10", ""));
    }

    private Discovery() {
    }

    /** Adds a device that later searches will find. */
    public static synchronized void addStandInDevice(DeviceInfo deviceInfo) {
        DEVICES.add(deviceInfo);
    }

    /** Empties the device list, so searches find nothing. */
    public static synchronized void clearStandInDevices() {
        DEVICES.clear();
    }

    public static void start(Context context, FilterOption filterOption, final DiscoveryListener listener)
            throws Epos2Exception {
        if (context == null || filterOption == null || listener == null) {
            throw new Epos2Exception(Epos2Exception.ERR_PARAM);
        }
        final int myGeneration;
        final List<DeviceInfo> found = new ArrayList<>();
        synchronized (Discovery.class) {
            if (running) {
                throw new Epos2Exception(Epos2Exception.ERR_ILLEGAL);
            }
            running = true;
            myGeneration = ++generation;
            for (DeviceInfo d : DEVICES) {
                if (matches(d, filterOption)) {
                    found.add(d);
                }
            }
        }
        Handler main = new Handler(Looper.getMainLooper());
        for (final DeviceInfo d : found) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    synchronized (Discovery.class) {
                        if (!running || generation != myGeneration) {
                            return;
                        }
                    }
                    listener.onDiscovery(d);
                }
            });
        }
    }

    public static void stop() throws Epos2Exception {
        synchronized (Discovery.class) {
            if (!running) {
                throw new Epos2Exception(Epos2Exception.ERR_ILLEGAL);
            }
            running = false;
        }
    }

    private static boolean matches(DeviceInfo d, FilterOption f) {
        if (f.getDeviceType() != TYPE_ALL && f.getDeviceType() != d.getDeviceType()) {
            return false;
        }
        String t = d.getTarget() == null ? "" : d.getTarget();
        switch (f.getPortType()) {
            case PORTTYPE_TCP:
                return t.startsWith("TCP:");
            case PORTTYPE_BLUETOOTH:
                return t.startsWith("BT:");
            case PORTTYPE_USB:
                return t.startsWith("USB:");
            default:
                return true;
        }
    }
}

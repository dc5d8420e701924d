/*
 * Stand-in for the Epson ePOS2 SDK printer (com.epson.epos2.printer.Printer, ePOS2.jar with native
 * libraries; no registry serves it). It is a device that prints into memory: the add* calls fill a
 * command buffer, sendData turns the buffer into a PrintJob kept per target (read it with
 * getPrintedJobs(target)), and the job's completion is reported to the ReceiveListener on the main
 * thread with Epos2CallbackCode.CODE_SUCCESS, as the real SDK does after the printer answers.
 * No target is ever contacted: the stand-in opens no sockets, Bluetooth or USB connections.
 * As in the SDK, sendData does not empty the command buffer (clearCommandBuffer does), connect needs
 * a target and a printer that is not connected yet, and beginTransaction/sendData need a connection.
 * A run or test can leave the cover of a target open (setCoverOpen): that printer then reports
 * itself offline with its cover open in getStatus.
 */
package com.epson.epos2.printer;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.epson.epos2.Epos2CallbackCode;
import com.epson.epos2.Epos2Exception;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Printer {

    // Printer series (constructor argument)
    public static final int TM_M10 = 0;
    public static final int TM_M30 = 1;
    public static final int TM_P20 = 2;
    public static final int TM_P60 = 3;
    public static final int TM_P60II = 4;
    public static final int TM_P80 = 5;
    public static final int TM_T20 = 6;
    public static final int TM_T60 = 7;
    public static final int TM_T70 = 8;
    public static final int TM_T81 = 9;
    public static final int TM_T82 = 10;
    public static final int TM_T83 = 11;
    public static final int TM_T88 = 12;
    public static final int TM_T90 = 13;
    public static final int TM_T90KP = 14;
    public static final int TM_U220 = 15;
    public static final int TM_U330 = 16;
    public static final int TM_L90 = 17;
    public static final int TM_H6000 = 18;
    public static final int TM_T83III = 19;
    public static final int TM_T100 = 20;

    // Language model (constructor argument)
    public static final int MODEL_ANK = 0;

    // Common values
    public static final int FALSE = 0;
    public static final int TRUE = 1;
    public static final int PARAM_DEFAULT = -2;
    public static final int UNKNOWN = -3;

    public static final int ALIGN_CENTER = 1;
    public static final int CUT_FEED = 1;
    public static final int COLOR_1 = 1;
    public static final int MODE_MONO = 0;
    public static final int HALFTONE_DITHER = 0;
    public static final int COMPRESS_AUTO = 2;

    // Status values (PrinterStatusInfo)
    public static final int PAPER_OK = 0;
    public static final int PAPER_NEAR_END = 1;
    public static final int PAPER_EMPTY = 2;
    public static final int SWITCH_OFF = 0;
    public static final int SWITCH_ON = 1;
    public static final int NO_ERR = 0;
    public static final int MECHANICAL_ERR = 1;
    public static final int AUTOCUTTER_ERR = 2;
    public static final int UNRECOVER_ERR = 3;
    public static final int AUTORECOVER_ERR = 4;
    public static final int HEAD_OVERHEAT = 0;
    public static final int MOTOR_OVERHEAT = 1;
    public static final int BATTERY_OVERHEAT = 2;
    public static final int WRONG_PAPER = 3;
    public static final int BATTERY_LEVEL_0 = 0;
    public static final int BATTERY_LEVEL_1 = 1;

    /** What one sendData handed to the printer. */
    public static final class PrintJob {
        private final String target;
        private final String printJobId;
        private final List<String> commands;
        private final List<Bitmap> images;

        PrintJob(String target, String printJobId, List<String> commands, List<Bitmap> images) {
            this.target = target;
            this.printJobId = printJobId;
            this.commands = Collections.unmodifiableList(new ArrayList<>(commands));
            this.images = Collections.unmodifiableList(new ArrayList<>(images));
        }

        public String getTarget() {
            return target;
        }

        public String getPrintJobId() {
            return printJobId;
        }

        /** Every buffered command in order, e.g. "TEXT Total 10", "FEED 1", "CUT", "IMAGE 250x100". */
        public List<String> getCommands() {
            return commands;
        }

        /** The text of all addText calls, joined as printed. */
        public String getText() {
            StringBuilder sb = new StringBuilder();
            for (String c : commands) {
                if (c.startsWith("TEXT ")) {
                    sb.append(c.substring(5));
                }
            }
            return sb.toString();
        }

        public int getFeedLines() {
            int n = 0;
            for (String c : commands) {
                if (c.startsWith("FEED ")) {
                    n += Integer.parseInt(c.substring(5));
                }
            }
            return n;
        }

        public int getCuts() {
            int n = 0;
            for (String c : commands) {
                if (c.equals("CUT")) {
                    n++;
                }
            }
            return n;
        }

        public List<Bitmap> getImages() {
            return images;
        }
    }

    private static final Map<String, List<PrintJob>> PRINTED = new LinkedHashMap<>();
    private static final Map<String, Boolean> COVER_OPEN = new LinkedHashMap<>();
    private static int jobCounter = 0;

    /** Jobs sent to this target so far, oldest first. */
    public static List<PrintJob> getPrintedJobs(String target) {
        synchronized (PRINTED) {
            List<PrintJob> jobs = PRINTED.get(target);
            return jobs == null ? new ArrayList<PrintJob>() : new ArrayList<>(jobs);
        }
    }

    /** Jobs sent to any target so far, oldest first. */
    public static List<PrintJob> getAllPrintedJobs() {
        synchronized (PRINTED) {
            List<PrintJob> all = new ArrayList<>();
            for (List<PrintJob> jobs : PRINTED.values()) {
                all.addAll(jobs);
            }
            return all;
        }
    }

    /** Opens or closes the cover of the printer at this target. */
    public static void setCoverOpen(String target, boolean open) {
        synchronized (PRINTED) {
            COVER_OPEN.put(target, open);
        }
    }

    private static boolean isCoverOpen(String target) {
        synchronized (PRINTED) {
            return Boolean.TRUE.equals(COVER_OPEN.get(target));
        }
    }

    public static void clearPrintedJobs() {
        synchronized (PRINTED) {
            PRINTED.clear();
        }
    }

    private final List<String> buffer = new ArrayList<>();
    private final List<Bitmap> bufferImages = new ArrayList<>();
    private ReceiveListener listener;
    private String target;
    private boolean inTransaction;

    public Printer(int printerSeries, int lang, Context context) throws Epos2Exception {
        if (printerSeries < TM_M10 || printerSeries > TM_T100 || lang != MODEL_ANK || context == null) {
            throw new Epos2Exception(Epos2Exception.ERR_PARAM);
        }
    }

    public synchronized void setReceiveEventListener(ReceiveListener listener) {
        this.listener = listener;
    }

    public synchronized void connect(String target, int timeout) throws Epos2Exception {
        if (target == null || target.trim().length() == 0) {
            throw new Epos2Exception(Epos2Exception.ERR_PARAM);
        }
        if (this.target != null) {
            throw new Epos2Exception(Epos2Exception.ERR_ILLEGAL);
        }
        this.target = target;
    }

    /** Ending or disconnecting what is not open is a no-op, so teardown paths stay quiet. */
    public synchronized void disconnect() throws Epos2Exception {
        inTransaction = false;
        target = null;
    }

    public synchronized void beginTransaction() throws Epos2Exception {
        if (target == null) {
            throw new Epos2Exception(Epos2Exception.ERR_DISCONNECT);
        }
        inTransaction = true;
    }

    public synchronized void endTransaction() throws Epos2Exception {
        inTransaction = false;
    }

    public synchronized PrinterStatusInfo getStatus() {
        return new PrinterStatusInfo(target != null, target != null && isCoverOpen(target));
    }

    public synchronized void clearCommandBuffer() {
        buffer.clear();
        bufferImages.clear();
    }

    public synchronized void addTextAlign(int align) throws Epos2Exception {
        buffer.add("ALIGN " + align);
    }

    public synchronized void addTextSize(int width, int height) throws Epos2Exception {
        if (width < 1 || width > 8 || height < 1 || height > 8) {
            throw new Epos2Exception(Epos2Exception.ERR_PARAM);
        }
        buffer.add("SIZE " + width + "x" + height);
    }

    public synchronized void addText(String data) throws Epos2Exception {
        if (data == null) {
            throw new Epos2Exception(Epos2Exception.ERR_PARAM);
        }
        buffer.add("TEXT " + data);
    }

    public synchronized void addFeedLine(int line) throws Epos2Exception {
        if (line < 0 || line > 255) {
            throw new Epos2Exception(Epos2Exception.ERR_PARAM);
        }
        buffer.add("FEED " + line);
    }

    public synchronized void addCut(int type) throws Epos2Exception {
        buffer.add("CUT");
    }

    public synchronized void addImage(Bitmap data, int x, int y, int width, int height, int color, int mode,
                                      int halftone, double brightness, int compress) throws Epos2Exception {
        if (data == null || width <= 0 || height <= 0) {
            throw new Epos2Exception(Epos2Exception.ERR_PARAM);
        }
        buffer.add("IMAGE " + width + "x" + height);
        bufferImages.add(data);
    }

    /**
     * Prints the buffer: the job is stored under the connected target and its completion is posted
     * to the main thread for the listener registered at that moment.
     */
    public void sendData(int timeout) throws Epos2Exception {
        final String jobId;
        final PrinterStatusInfo status;
        synchronized (this) {
            if (target == null) {
                throw new Epos2Exception(Epos2Exception.ERR_DISCONNECT);
            }
            synchronized (PRINTED) {
                jobId = "job-" + (++jobCounter);
                List<PrintJob> jobs = PRINTED.get(target);
                if (jobs == null) {
                    jobs = new ArrayList<>();
                    PRINTED.put(target, jobs);
                }
                jobs.add(new PrintJob(target, jobId, buffer, bufferImages));
            }
            status = new PrinterStatusInfo(true);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ReceiveListener l;
                synchronized (Printer.this) {
                    l = listener;
                }
                if (l != null) {
                    l.onPtrReceive(Printer.this, Epos2CallbackCode.CODE_SUCCESS, status, jobId);
                }
            }
        });
    }
}

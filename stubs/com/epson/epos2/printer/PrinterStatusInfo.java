/*
 * Stand-in for the Epson ePOS2 SDK (com.epson.epos2.printer; no registry serves it): a snapshot of
 * a printer's state, as Printer.getStatus() and onPtrReceive hand it over. The stand-in printer is
 * healthy unless its cover was left open (Printer.setCoverOpen): connected and online once connect()
 * succeeded, paper present, no error, no battery (mains powered). An open cover takes it offline,
 * as on the device.
 */
package com.epson.epos2.printer;

public class PrinterStatusInfo {

    private final int connection;
    private final int online;
    private final int coverOpen;

    PrinterStatusInfo(boolean connected) {
        this(connected, false);
    }

    PrinterStatusInfo(boolean connected, boolean coverOpen) {
        connection = connected ? Printer.TRUE : Printer.FALSE;
        online = connected && !coverOpen ? Printer.TRUE : Printer.FALSE;
        this.coverOpen = coverOpen ? Printer.TRUE : Printer.FALSE;
    }

    public int getConnection() {
        return connection;
    }

    public int getOnline() {
        return online;
    }

    public int getCoverOpen() {
        return coverOpen;
    }

    public int getPaper() {
        return Printer.PAPER_OK;
    }

    public int getPaperFeed() {
        return Printer.FALSE;
    }

    public int getPanelSwitch() {
        return Printer.SWITCH_OFF;
    }

    public int getErrorStatus() {
        return Printer.NO_ERR;
    }

    public int getAutoRecoverError() {
        return Printer.UNKNOWN;
    }

    public int getBatteryLevel() {
        return Printer.UNKNOWN;
    }
}

/*
 * Stand-in for the Epson ePOS2 SDK (com.epson.epos2.printer; no registry serves it): the callback
 * through which a Printer reports that a job sent with sendData has finished.
 */
package com.epson.epos2.printer;

public interface ReceiveListener {

    void onPtrReceive(Printer printerObj, int code, PrinterStatusInfo status, String printJobId);
}

/*
 * Callback contract for a print job's success or failure per printer, plus status changes.
 */
package com.brileno.royalpossquare.print.netprint;

public interface AsyncPrintCallBack {

    void printResult(String printerName);

    void printErrorResult(String printerName);

    void statusChange();
}

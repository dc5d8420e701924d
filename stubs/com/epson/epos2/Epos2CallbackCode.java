/*
 * Stand-in for the Epson ePOS2 SDK (com.epson.epos2; no registry serves it): the result codes that
 * ReceiveListener.onPtrReceive reports. The stand-in printer always completes a sent job, so it only
 * ever reports CODE_SUCCESS.
 */
package com.epson.epos2;

public class Epos2CallbackCode {

    public static final int CODE_SUCCESS = 0;

    private Epos2CallbackCode() {
    }
}

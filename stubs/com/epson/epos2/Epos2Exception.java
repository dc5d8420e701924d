/*
 * Stand-in for the Epson ePOS2 SDK (com.epson.epos2, ePOS2.jar with native libraries; no registry
 * serves it): the checked exception that printer and discovery calls throw. getErrorStatus() says
 * which ERR_* condition it was.
 */
package com.epson.epos2;

public class Epos2Exception extends Exception {

    public static final int ERR_PARAM = 1;
    public static final int ERR_CONNECT = 2;
    public static final int ERR_TIMEOUT = 3;
    public static final int ERR_MEMORY = 4;
    public static final int ERR_ILLEGAL = 5;
    public static final int ERR_PROCESSING = 6;
    public static final int ERR_NOT_FOUND = 7;
    public static final int ERR_IN_USE = 8;
    public static final int ERR_TYPE_INVALID = 9;
    public static final int ERR_DISCONNECT = 10;
    public static final int ERR_FAILURE = 255;

    private final int errorStatus;

    public Epos2Exception(int errorStatus) {
        super(name(errorStatus));
        this.errorStatus = errorStatus;
    }

    public int getErrorStatus() {
        return errorStatus;
    }

    private static String name(int status) {
        switch (status) {
            case ERR_PARAM:
                return "ERR_PARAM";
            case ERR_CONNECT:
                return "ERR_CONNECT";
            case ERR_TIMEOUT:
                return "ERR_TIMEOUT";
            case ERR_MEMORY:
                return "ERR_MEMORY";
            case ERR_ILLEGAL:
                return "ERR_ILLEGAL";
            case ERR_PROCESSING:
                return "ERR_PROCESSING";
            case ERR_NOT_FOUND:
                return "ERR_NOT_FOUND";
            case ERR_IN_USE:
                return "ERR_IN_USE";
            case ERR_TYPE_INVALID:
                return "ERR_TYPE_INVALID";
            case ERR_DISCONNECT:
                return "ERR_DISCONNECT";
            default:
                return "ERR_FAILURE";
        }
    }
}

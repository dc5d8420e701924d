/*
 * Stand-in for the Square Reader SDK public API (com.squareup.sdk.reader.core): why an SDK
 * operation failed: an error code of the operation's enum, a message for the user, and a debug
 * code and message for the developer.
 */
package com.squareup.sdk.reader.core;

public final class ResultError<C extends Enum<C>> {

    private final C code;
    private final String message;
    private final String debugCode;
    private final String debugMessage;

    public ResultError(C code, String message, String debugCode, String debugMessage) {
        this.code = code;
        this.message = message;
        this.debugCode = debugCode;
        this.debugMessage = debugMessage;
    }

    public C getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getDebugCode() {
        return debugCode;
    }

    public String getDebugMessage() {
        return debugMessage;
    }

    @Override
    public String toString() {
        return code + ": " + message + " (" + debugCode + ": " + debugMessage + ")";
    }
}

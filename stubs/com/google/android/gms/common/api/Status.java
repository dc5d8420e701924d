/*
 * Stand-in for Google Play services base (com.google.android.gms.common.api.Status; the registry
 * does not serve play-services): the outcome of a Play services call, a code and a message.
 */
package com.google.android.gms.common.api;

public class Status {

    private final int statusCode;
    private final String statusMessage;

    public Status(int statusCode, String statusMessage) {
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }
}

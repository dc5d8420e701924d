/*
 * Stand-in for the Square Reader SDK public API (com.squareup.sdk.reader.hardware): why the reader
 * settings screen could not be shown.
 */
package com.squareup.sdk.reader.hardware;

public enum ReaderSettingsErrorCode {
    SDK_NOT_AUTHORIZED,
    USAGE_ERROR
}

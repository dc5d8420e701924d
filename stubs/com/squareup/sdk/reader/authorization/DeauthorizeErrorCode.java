/*
 * Stand-in for the Square Reader SDK public API (com.squareup.sdk.reader.authorization): why
 * deauthorize() failed.
 */
package com.squareup.sdk.reader.authorization;

public enum DeauthorizeErrorCode {
    USAGE_ERROR
}

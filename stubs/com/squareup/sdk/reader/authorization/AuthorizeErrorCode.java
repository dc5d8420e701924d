/*
 * Stand-in for the Square Reader SDK public API (com.squareup.sdk.reader.authorization): why
 * authorize(code) failed.
 */
package com.squareup.sdk.reader.authorization;

public enum AuthorizeErrorCode {
    NO_NETWORK,
    USAGE_ERROR
}

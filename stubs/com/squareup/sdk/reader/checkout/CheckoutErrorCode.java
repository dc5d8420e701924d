/*
 * Stand-in for the Square Reader SDK public API (com.squareup.sdk.reader.checkout): why a checkout
 * ended without a payment.
 */
package com.squareup.sdk.reader.checkout;

public enum CheckoutErrorCode {
    CANCELED,
    SDK_NOT_AUTHORIZED,
    USAGE_ERROR
}

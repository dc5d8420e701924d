/*
 * Stand-in for the Square Reader SDK public API (com.squareup.sdk.reader.checkout): ISO 4217
 * currencies the SDK takes payments in.
 */
package com.squareup.sdk.reader.checkout;

public enum CurrencyCode {
    AUD,
    CAD,
    EUR,
    GBP,
    JPY,
    USD
}

/*
 * Stand-in for the Square Reader SDK public API (com.squareup.sdk.reader.checkout): payment types
 * the checkout may offer besides a card.
 */
package com.squareup.sdk.reader.checkout;

public enum AdditionalPaymentType {
    CASH,
    MANUAL_CARD_ENTRY,
    OTHER
}

package com.squareup.ui.buyer;

/**
 * Marks a buyer-flow screen (or a scope around it) that may show without a payment in the
 * transaction; any other buyer screen needs one.
 */
public interface PaymentExempt {
}

package com.squareup.receipt;

/**
 * The logged-in module of receipts, included by the logged-in component. The receipt sender and
 * its analytics are constructor-injected, so it adds no bindings of its own.
 */
@dagger.Module
public abstract class ReceiptPrinterModule {
}

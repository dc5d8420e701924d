package com.squareup.sdk.reader.internal;

import com.squareup.sdk.reader.checkout.CurrencyCode;

/**
 * The currency of the location Reader SDK is authorized for, kept in memory; null while not
 * authorized.
 */
public interface CurrencyCodeMemoryCache {

  CurrencyCode getCurrencyCode();
}

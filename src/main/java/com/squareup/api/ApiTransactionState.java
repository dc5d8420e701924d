package com.squareup.api;

/**
 * What the API request being served allows, read by checkout and customer settings. Outside an
 * API transaction the app's own checkout rules apply.
 */
public interface ApiTransactionState {
  /** True while the current transaction was started by an API request. */
  boolean isApiTransactionRequest();

  boolean customersSupported();

  boolean splitTenderSupported();
}

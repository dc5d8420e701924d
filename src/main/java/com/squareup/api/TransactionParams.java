package com.squareup.api;

import java.util.Set;

/** The charge an API request asks for, as it was sent (checked by {@link ApiValidator}). */
public class TransactionParams {
  /** The tenders the caller allows. */
  public final Set<ApiTenderType> tenderTypes;
  /** The currency's code as sent, e.g. "USD"; null when missing. */
  public final String currencyCode;
  /** The amount in the currency's smallest unit; null when missing. */
  public final Long amount;
  /** Milliseconds; 0 means none. */
  public final long timeout;
  /** The customer to attach, or null. */
  public final String customerId;

  public TransactionParams(Set<ApiTenderType> tenderTypes, String currencyCode, Long amount,
      long timeout, String customerId) {
    this.tenderTypes = tenderTypes;
    this.currencyCode = currencyCode;
    this.amount = amount;
    this.timeout = timeout;
    this.customerId = customerId;
  }
}

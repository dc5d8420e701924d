package com.squareup.sdk.reader.crm;

/** Why storing a customer's card ended without a stored card. */
public enum StoreCustomerCardErrorCode {
  CANCELED,
  INVALID_CUSTOMER_ID,
  NO_NETWORK,
  SDK_NOT_AUTHORIZED,
  USAGE_ERROR
}

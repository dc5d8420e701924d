package com.squareup.analytics;

public enum RegisterViewName {
  COLLECT_CASH_DIALOG,
  CRM_VIEW_NOTE,
  PAYMENT_FLOW_CHOOSE_COF_CUSTOMER,
  SELLER_FLOW_CONFIGURE_ITEM_DETAIL;

  /** The event's value as the stream shows it: the words of the name, lower case. */
  public final String value;

  RegisterViewName() {
    this.value = name().toLowerCase(java.util.Locale.US).replace('_', ' ');
  }
}

package com.squareup.analytics;

public enum RegisterTapName {
  COLLECT_CASH_DIALOG_CANCEL,
  DINING_OPTION_ITEM_LEVEL_CHANGED,
  EMONEY_ROW_SELECTED,
  ITEMS_CHECKOUT_ADD_ITEM_TO_CART,
  PAYMENT_FLOW_OTHER_TENDER_TYPE_CHANGED,
  PRINT_FORMAL_RECEIPT,
  PRINT_RECEIPT,
  TIP_CUSTOM_AMOUNT,
  TIP_SELECTED_AMOUNT;

  /** The event's value as the stream shows it: the words of the name, lower case. */
  public final String value;

  RegisterTapName() {
    this.value = name().toLowerCase(java.util.Locale.US).replace('_', ' ');
  }
}

package com.squareup.permissions;

/**
 * What an employee may be allowed to do. Each permission is granted by the server under its
 * mobile permission string (the employee's permission list holds these strings).
 */
public enum Permission {
  USE_PASSCODE_RESTRICTED_DISCOUNT("use_passcode_restricted_discount"),
  EDIT_ITEMS("edit_items"),
  FULL_SALES_HISTORY("full_sales_history"),
  SETTLE_ALL_TIPS("settle_all_tips"),
  ISSUE_REFUNDS("issue_refunds"),
  OPEN_TICKET_VOID("open_ticket_void"),
  OPEN_TICKET_MANAGE_ALL("open_ticket_manage_all"),
  SETTINGS("settings"),
  USE_INSTANT_DEPOSIT("use_instant_deposit"),
  CANCEL_BUYER_FLOW("cancel_buyer_flow"),
  SUMMARIES_AND_REPORTS("summaries_and_reports"),
  OPEN_CASH_DRAWER("open_cash_drawer"),
  CHANGE_OFFLINE_MODE_SETTING("change_offline_mode_setting"),
  UPDATE_LOYALTY("update_loyalty"),
  EDIT_TAXES_IN_SALE("edit_taxes_in_sale"),
  MANAGE_CUSTOMERS("manage_customers"),
  CARD_ON_FILE("card_on_file"),
  INVOICES_APPLET("invoices_applet"),
  VIEW_EXPECTED_IN_CASH_DRAWER("view_expected_in_cash_drawer"),
  MANAGE_ORDERS("manage_orders"),
  MANAGE_SQUARE_CARD("manage_square_card"),
  CREATE_BANK_ACCOUNT("create_bank_account"),
  DEPOSITS_APPLET("deposits_applet");

  private final String mobilePermissionString;

  Permission(String mobilePermissionString) {
    this.mobilePermissionString = mobilePermissionString;
  }

  public String getMobilePermissionString() {
    return mobilePermissionString;
  }
}

/*
 * Converts CrmScopeType values to and from Int, with -1 standing for null, and sorts scope types
 * into invoice, customers applet, retail home applet and add-customer-to-sale groups. Each group
 * check returns false for null.
 */
package com.squareup.ui.crm.flow

import com.squareup.ui.crm.flow.CrmScopeType.*

fun CrmScopeType?.toInt(): Int {
  // Null maps to -1 and any constant to its ordinal, so the first constant gives 0.
  return this?.ordinal ?: -1
}

fun Int.toCrmScopeType(): CrmScopeType? {
  // Reverses toInt, so -1 gives back null; a non-negative value must be a valid ordinal of this
  // enum.
  return if (this >= 0) CrmScopeType.values()[this] else null
}

fun isInvoicePath(crmScopeType: CrmScopeType?): Boolean {
  // Estimate scope types also count as invoice paths here.
  return crmScopeType == VIEW_CUSTOMER_ADDED_TO_INVOICE_IN_DETAIL ||
      crmScopeType == VIEW_CUSTOMER_ADDED_TO_INVOICE_EDIT_INVOICE ||
      crmScopeType == ADD_CUSTOMER_TO_INVOICE ||
      crmScopeType == CREATE_CUSTOMER_FOR_INVOICE ||
      crmScopeType == ADD_CUSTOMER_TO_ESTIMATE ||
      crmScopeType == VIEW_CUSTOMER_ADDED_TO_ESTIMATE_EDIT_ESTIMATE
}

fun inCustomersApplet(crmScopeType: CrmScopeType?): Boolean {
  return crmScopeType == VIEW_CUSTOMER_PROFILE_IN_APPLET ||
      crmScopeType == VIEW_CUSTOMER_PROFILE_IN_APPLET_CARD
}

fun inRetailHomeApplet(crmScopeType: CrmScopeType?): Boolean {
  return crmScopeType == VIEW_CUSTOMER_PROFILE_IN_RETAIL_HOME_APPLET ||
      crmScopeType == ADD_CUSTOMER_TO_SALE_IN_RETAIL_HOME_APPLET
}

fun inAddCustomerToSale(crmScopeType: CrmScopeType?): Boolean {
  // Split ticket scopes also count as adding a customer to a sale.
  return crmScopeType == ADD_CUSTOMER_TO_SALE_IN_TRANSACTION ||
      crmScopeType == ADD_CUSTOMER_TO_SALE_POST_TRANSACTION ||
      crmScopeType == VIEW_CUSTOMER_ADDED_TO_SALE_IN_TRANSACTION ||
      crmScopeType == VIEW_CUSTOMER_ADDED_TO_SALE_POST_TRANSACTION ||
      crmScopeType == ADD_CUSTOMER_TO_SALE_IN_SPLIT_TICKET ||
      crmScopeType == VIEW_CUSTOMER_ADDED_TO_SALE_IN_SPLIT_TICKET
}

package com.squareup.ui.crm.v2;

import com.squareup.eventstream.v1.EventStream;
import com.squareup.eventstream.v1.EventStreamEvent;
import com.squareup.ui.crm.flow.CrmScopeType;
import com.squareup.updatecustomerapi.UpdateCustomerFlow;

/**
 * A customer-directory action whose name is built at run time from where the flow was started
 * and what was done, e.g. "Customers Applet: Edit Customer: Email".
 */
public class CrmDynamicEvent extends EventStreamEvent {
  public CrmDynamicEvent(String value) {
    super(EventStream.Name.ACTION, value);
  }

  /**
   * A field of a customer being created or edited was changed, or the edit screen was saved or
   * closed. A null path or type leaves that part out.
   */
  public static CrmDynamicEvent createEditContactEvent(String analyticsPathName,
      UpdateCustomerFlow.Type type, String fieldName) {
    StringBuilder value = new StringBuilder();
    if (analyticsPathName != null) {
      value.append(analyticsPathName).append(": ");
    }
    if (type != null) {
      value.append(type == UpdateCustomerFlow.Type.CREATE ? "Create Customer" : "Edit Customer")
          .append(": ");
    }
    value.append(fieldName);
    return new CrmDynamicEvent(value.toString());
  }

  /** The name the update-customer events give the place the flow was started from. */
  public static String getUpdateCustomerAnalyticsPathType(CrmScopeType crmScopeType) {
    switch (crmScopeType) {
      case ADD_CUSTOMER_TO_SALE_IN_TRANSACTION:
      case VIEW_CUSTOMER_ADDED_TO_SALE_IN_TRANSACTION:
        return "Sale";
      case ADD_CUSTOMER_TO_SALE_POST_TRANSACTION:
      case VIEW_CUSTOMER_ADDED_TO_SALE_POST_TRANSACTION:
      case X2_ADD_CUSTOMER_TO_SALE_POST_TRANSACTION:
      case X2_VIEW_CUSTOMER_ADDED_TO_SALE_POST_TRANSACTION:
        return "Post Transaction";
      case ADD_CUSTOMER_TO_SALE_IN_SPLIT_TICKET:
      case VIEW_CUSTOMER_ADDED_TO_SALE_IN_SPLIT_TICKET:
        return "Split Ticket";
      case ADD_CUSTOMER_TO_INVOICE:
      case CREATE_CUSTOMER_FOR_INVOICE:
      case VIEW_CUSTOMER_ADDED_TO_INVOICE_IN_DETAIL:
      case VIEW_CUSTOMER_ADDED_TO_INVOICE_EDIT_INVOICE:
        return "Invoices";
      case ADD_CUSTOMER_TO_ESTIMATE:
      case VIEW_CUSTOMER_ADDED_TO_ESTIMATE_EDIT_ESTIMATE:
        return "Estimates";
      case ADD_CUSTOMER_TO_APPOINTMENT:
      case VIEW_CUSTOMER_ADDED_TO_APPOINTMENT:
        return "Appointments";
      case ADD_CUSTOMER_TO_SALE_IN_RETAIL_HOME_APPLET:
      case VIEW_CUSTOMER_PROFILE_IN_RETAIL_HOME_APPLET:
        return "Retail Home Applet";
      case SAVE_CARD_POST_TRANSACTION:
      case X2_SAVE_CARD_POST_TRANSACTION:
        return "Save Card";
      case VIEW_CUSTOMER_PROFILE_IN_APPLET:
      case VIEW_CUSTOMER_PROFILE_IN_APPLET_CARD:
      default:
        return "Customers Applet";
    }
  }
}

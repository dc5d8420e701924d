package com.squareup.ui.crm.cards;

import shadow.com.squareup.coordinators.Coordinator;

/**
 * Coordinates the customer's invoice list card. The list starts with a first page of
 * {@link #INVOICES_FIRST_PAGE_SIZE} invoices; the CRM runner sets its loader up with it.
 */
public class CustomerInvoiceCoordinator extends Coordinator {
  public static final int INVOICES_FIRST_PAGE_SIZE = 20;
}

package com.squareup.ui.crm

import com.squareup.ui.crm.rows.CustomerUnitRow

/** A row of the choose-customer list. */
sealed class BaseCustomerListItem {
  class ContactItem(
    val viewData: CustomerUnitRow.ViewData,
    val onClick: () -> Unit
  ) : BaseCustomerListItem()

  class CreateCustomerItem(
    val label: String,
    val onClick: () -> Unit
  ) : BaseCustomerListItem()

  /** The first letter over the customers whose names start with it, or a section title. */
  class HeaderItem(val text: String) : BaseCustomerListItem()

  /** The next page is loading. */
  class LoadingItem : BaseCustomerListItem()

  /** The next page could not be loaded. */
  class ErrorItem : BaseCustomerListItem()
}

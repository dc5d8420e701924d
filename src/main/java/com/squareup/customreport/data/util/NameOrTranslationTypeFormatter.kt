/*
 * Turns report names from the NameOrTranslationType proto into display strings. A name set on the
 * proto wins. Otherwise its TranslationType is mapped to a localized string resource through the
 * private resId table, and a generic unknown string is used when no type is set either.
 * formatNameAndVariation builds on formatName, resolving the item and the variation separately
 * before combining them through a phrase template. The class and both public methods are open, so
 * they can be overridden.
 */
package com.squareup.customreport.data.util

import com.squareup.protos.beemo.translation_types.NameOrTranslationType
import com.squareup.protos.beemo.translation_types.TranslationType
import com.squareup.protos.beemo.translation_types.TranslationType.*
import com.squareup.sdk.reader.api.R
import com.squareup.util.Res
import javax.inject.Inject

/**
 * Utility to handle naming mechanism for TranslationType.
 */
open class NameOrTranslationTypeFormatter @Inject constructor(private val res: Res) {

  /** Returns the name with fallback to a translationType. */
  open fun formatName(nameOrTranslationType: NameOrTranslationType): String {
    // Example: name "Latte" returns "Latte" whatever the type. A null name with translation_type
    // NO_TAX returns the translation_type_no_tax string, and both null gives
    // translation_type_unknown. The safe call covers a proto with the type unset; resId itself
    // never returns null.
    return nameOrTranslationType.name
        ?: res.getString(
            nameOrTranslationType.translation_type?.resId() ?: R.string.translation_type_unknown
        )
  }

  /**
   * The result's shape comes from the cart_variation pattern, whose placeholders must be named
   * name and price_point to match the put calls below.
   */
  open fun formatNameAndVariation(
    itemNameOrTranslationType: NameOrTranslationType,
    variationNameOrTranslationType: NameOrTranslationType
  ): String {
    // Each half falls back independently, so a named item can pair with a translated variation,
    // such as "Latte" with the default item variation text.
    val itemName = formatName(itemNameOrTranslationType)
    val variationName = formatName(variationNameOrTranslationType)
    // The joining pattern is a localized resource too, so word order between item and variation is
    // set there, not in this code.
    return res
        .phrase(R.string.cart_variation)
        .put("name", itemName)
        .put("price_point", variationName)
        .format()
        .toString()
  }

  /**
   * Used as an expression, this when must cover every TranslationType constant, so a constant
   * added to the enum fails compilation until it gets a branch here.
   */
  private fun TranslationType.resId() =
    when (this) {
      // Branch order carries no meaning: each constant matches exactly one branch, so entries can
      // be added or reordered freely.
      DEFAULT_ITEM -> R.string.translation_type_default_item
      DEFAULT_DISCOUNT -> R.string.translation_type_default_discount
      DEFAULT_COMP_REASON -> R.string.translation_type_default_comp_reason
      DEFAULT_SALES_TAX -> R.string.translation_type_default_sales_tax
      DEFAULT_TIP -> R.string.translation_type_default_tip
      CUSTOM_AMOUNT_ITEM -> R.string.translation_type_custom_amount_item
      DEFAULT_ITEM_VARIATION -> R.string.translation_type_default_item_variation
      DEFAULT_ITEM_MODIFIER -> R.string.translation_type_default_item_modifier
      DEFAULT_MODIFIER_SET -> R.string.translation_type_default_modifier_set
      DEFAULT_DEVICE -> R.string.translation_type_default_device
      DEFAULT_DEVICE_CREDENTIAL -> R.string.translation_type_default_device
      NO_CATEGORY -> R.string.translation_type_no_category
      NO_COMP_REASON -> R.string.translation_type_no_comp_reason
      NO_DISCOUNT -> R.string.translation_type_no_discount
      NO_MODIFIER -> R.string.translation_type_no_modifier
      NO_SUBUNIT -> R.string.translation_type_no_subunit
      CUSTOM_AMOUNT_ITEM_VARIATION -> R.string.translation_type_custom_amount_item_variation
      NO_MODIFIER_SET -> R.string.translation_type_no_modifier_set
      NO_TAX -> R.string.translation_type_no_tax
      NO_MOBILE_STAFF -> R.string.translation_type_no_mobile_staff
      NO_EMPLOYEE -> R.string.translation_type_no_employee
      NO_GIFT_CARD -> R.string.translation_type_no_gift_card
      NO_DINING_OPTION -> R.string.translation_type_no_dining_option
      NO_VOID_REASON -> R.string.translation_type_no_void_reason
      NO_COMP -> R.string.translation_type_no_comp
      NO_DEVICE_CREDENTIAL -> R.string.translation_type_no_device_credential
      NO_EMPLOYEE_ROLE -> R.string.translation_type_no_employee_role
      EMPLOYEE_ROLE_ACCOUNT_OWNER_ROLE -> R.string.translation_type_employee_role_account_owner_role
      EMPLOYEE_ROLE_OWNER_ROLE -> R.string.translation_type_employee_role_owner_role
      EMPLOYEE_ROLE_DELETED_ROLE -> R.string.translation_type_employee_role_deleted_role
      EMPLOYEE_ROLE_MOBILE_STAFF_ROLE -> R.string.translation_type_employee_role_mobile_staff_role
      NO_CONVERSATIONAL_MODE -> R.string.translation_type_no_conversational_mode
      DEFAULT_MEASUREMENT_UNIT -> R.string.translation_type_default_measurement_unit
      NO_SURCHARGE -> R.string.translation_type_no_surcharge
      DEFAULT_SURCHARGE_NAME -> R.string.translation_type_default_surcharge
      NO_CONTACT_TOKEN -> R.string.translation_type_no_contact_token_name
      UNKNOWN_PAYMENT_SOURCE_NAME -> R.string.translation_type_unknown_payment_source_name
      NO_PAYMENT_SOURCE_NAME -> R.string.translation_type_no_payment_source_name
      NO_TICKET_GROUP -> R.string.translation_type_no_ticket_group
      TICKET_GROUP_NAME -> R.string.translation_type_ticket_group_name
      // Resource names don't always mirror the constant name, as here and for NO_CONTACT_TOKEN and
      // SURCHARGE_AUTO_GRATUITY, so search by constant rather than by resource name when editing
      // an entry.
      NO_TICKET_TEMPLATE -> R.string.translation_type_no_ticket_template_new_sales
      NO_TICKET_TEMPLATE_CUSTOM_CHECK -> R.string.translation_type_no_ticket_template_custom_check
      TICKET_NAME -> R.string.translation_type_ticket_name
      REFUND -> R.string.translation_type_refund
      CASH_REFUND -> R.string.translation_type_cash_refund
      CHANGE -> R.string.translation_type_change
      SWEDISH_ROUNDING -> R.string.translation_type_swedish_rounding
      UNITEMIZED_TAX -> R.string.translation_type_unitemized_tax
      INCLUSIVE_TAX -> R.string.translation_type_inclusive_tax
      CREDIT -> R.string.translation_type_credit
      NO_REPORTING_GROUP -> R.string.translation_type_no_reporting_group
      SURCHARGE -> R.string.translation_type_surcharge
      DEFAULT_ORDER_SOURCE_NAME -> R.string.translation_type_default_order_source_name
      ORDER_SOURCE_REGISTER -> R.string.translation_type_order_source_register
      SURCHARGE_AUTO_GRATUITY -> R.string.translation_type_auto_gratuity
      ORDER_SOURCE_MARKET -> R.string.translation_type_order_source_market
      ORDER_SOURCE_ORDER -> R.string.translation_type_order_source_order
      ORDER_SOURCE_EXTERNAL_API -> R.string.translation_type_order_source_external_api
      ORDER_SOURCE_APPOINTMENTS -> R.string.translation_type_order_source_appointments
      ORDER_SOURCE_INVOICES -> R.string.translation_type_order_source_invoices
      ORDER_SOURCE_BILLING -> R.string.translation_type_order_source_billing
      ORDER_SOURCE_STORE -> R.string.translation_type_order_source_store
      ORDER_SOURCE_ONLINE_STORE -> R.string.translation_type_order_source_online_store
      ORDER_SOURCE_STARBUCKS -> R.string.translation_type_order_source_starbucks
      ORDER_SOURCE_WHITE_LABEL -> R.string.translation_type_order_source_white_label
      ORDER_SOURCE_PAYROLL -> R.string.translation_type_order_source_payroll
      ORDER_SOURCE_CAPITAL -> R.string.translation_type_order_source_capital
      ORDER_SOURCE_TERMINAL -> R.string.translation_type_order_source_terminal
      ORDER_SOURCE_EGIFTING -> R.string.translation_type_order_source_egifting
      ORDER_SOURCE_CASH -> R.string.translation_type_order_source_cash
      ORDER_SOURCE_REGISTER_HARDWARE -> R.string.translation_type_order_source_register_hardware
      NO_MENU -> R.string.translation_type_no_menu
    }
}

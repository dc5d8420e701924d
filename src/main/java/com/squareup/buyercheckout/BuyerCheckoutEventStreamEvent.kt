/*
 * Analytics events for buyer checkout, each built from an EventStream name and a fixed value.
 * Screens get a VIEW when shown and an ACTION when left; the confirm button is a TAP; entering
 * carries the settings and cart size.
 */
package com.squareup.buyercheckout

import com.squareup.comms.protos.seller.DisplayItem
import com.squareup.eventstream.v1.EventStream
import com.squareup.eventstream.v1.EventStreamEvent

/** The buyer checkout's analytics: entering it, viewing and leaving its screens, paying. */
sealed class BuyerCheckoutEventStreamEvent(
  name: EventStream.Name,
  value: String
) : EventStreamEvent(name, value) {

  /** Entering buyer checkout, with the settings it runs under and the cart's size. */
  class EnterBuyerCheckout private constructor(
    @JvmField val default_customer_checkout_enabled: Boolean,
    @JvmField val skip_cart_screen_enabled: Boolean,
    @JvmField val cart_item_count: Int
  ) : BuyerCheckoutEventStreamEvent(EventStream.Name.ACTION, "Buyer Checkout: Enter") {
    companion object {
      /**
       * Reads both settings flags at entry and counts the display items, for example 3 items give
       * cart_item_count 3.
       */
      fun of(
        settings: CustomerCheckoutSettings,
        displayItems: List<DisplayItem>
      ) = EnterBuyerCheckout(
          settings.isDefaultCustomerCheckoutEnabled,
          settings.isSkipCartScreenEnabled,
          displayItems.size
      )
    }
  }

  /**
   * Objects carry no data beyond name and value, so one shared instance serves every send.
   */
  object ViewBuyerCart :
      BuyerCheckoutEventStreamEvent(EventStream.Name.VIEW, "Buyer Checkout: Buyer Cart")

  object ExitBuyerCart :
      BuyerCheckoutEventStreamEvent(EventStream.Name.ACTION, "Buyer Checkout: Exit Buyer Cart")

  object ConfirmAndPayClicked :
      BuyerCheckoutEventStreamEvent(EventStream.Name.TAP, "Buyer Checkout: Confirm and Pay")

  object ViewPaymentPrompt :
      BuyerCheckoutEventStreamEvent(EventStream.Name.VIEW, "Buyer Checkout: Payment Prompt")

  object ExitPaymentPrompt :
      BuyerCheckoutEventStreamEvent(EventStream.Name.ACTION, "Buyer Checkout: Exit Payment Prompt")
}

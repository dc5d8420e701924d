package com.squareup.buyercheckout

import com.squareup.ui.main.errors.PaymentEvent

/**
 * What the buyer checkout screens send to its workflow: button taps, back presses and the card and
 * NFC events of the payment input handler.
 */
sealed class BuyerCheckoutEvent

/** Back from the buyer cart. */
object OnBackFromCart : BuyerCheckoutEvent()

/** The buyer confirmed the cart and goes on to pay. */
object OnConfirmAndPayClicked : BuyerCheckoutEvent()

/** The buyer wants to choose another language. */
object OnBuyerLanguageClicked : BuyerCheckoutEvent()

/** Cancel tapped on the cart or the payment prompt. */
object OnCancelPaymentClicked : BuyerCheckoutEvent()

/** The system back button. */
object OnBackPressed : BuyerCheckoutEvent()

/** A card or NFC event forwarded from the payment input handler. */
data class OnPaymentEvent(val paymentEvent: PaymentEvent) : BuyerCheckoutEvent()

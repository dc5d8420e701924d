package com.squareup.egiftcard.activation

import com.squareup.protos.client.giftcards.EGiftTheme
import com.squareup.protos.common.Money

/**
 * Where the seller is in selling an eGift card: the design is chosen, then the amount (one of the
 * configured denominations or a custom one between the minimum and maximum load), then the
 * buyer's email, then the card is registered. The buyer display mirrors these steps.
 */
sealed class ActivateEGiftCardState {
  /** The eGift card settings are being loaded. */
  object LoadingConfig : ActivateEGiftCardState()

  /** Choosing the design among the enabled themes. */
  data class ChooseDesign(val config: EGiftCardConfig) : ActivateEGiftCardState()

  data class ChooseAmount(
    val config: EGiftCardConfig,
    val theme: EGiftTheme
  ) : ActivateEGiftCardState()

  data class ChooseEmail(
    val config: EGiftCardConfig,
    val theme: EGiftTheme,
    val amount: Money
  ) : ActivateEGiftCardState()

  /** The card is being registered with the server, to be added to the cart once it is. */
  data class RegisteringEGiftCard(
    val config: EGiftCardConfig,
    val theme: EGiftTheme,
    val amount: Money,
    val email: String
  ) : ActivateEGiftCardState()

  /** Registering failed; the seller may try again or leave. */
  data class ErrorRegistering(val message: String?) : ActivateEGiftCardState()
}

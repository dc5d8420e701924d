package com.squareup.buyercheckout

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.squareup.sdk.reader.api.R

/**
 * What the payment prompt shows for each connectivity: online every card entry is offered and the
 * card animates into its slot; offline only a swipe is taken, so the card stays hidden.
 */
enum class PaymentPromptScreenState(
  @DrawableRes val paymentTypeIconRes: Int,
  @StringRes val paymentTypeTextRes: Int,
  val cardVisibility: Boolean,
  val animateCard: Boolean
) {
  ONLINE(
      R.drawable.payment_prompt_all_options,
      R.string.payment_prompt_all_options,
      cardVisibility = true,
      animateCard = true
  ),
  OFFLINE(
      R.drawable.payment_prompt_swipe,
      R.string.payment_prompt_swipe,
      cardVisibility = false,
      animateCard = false
  )
}

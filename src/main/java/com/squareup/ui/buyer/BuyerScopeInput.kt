/*
 * Defines a closed set of buyer-scope inputs: data classes carry the values their flow needs, and
 * objects stand for flows that take no arguments, so a when over BuyerScopeInput can be exhaustive
 * without an else branch.
 */
package com.squareup.ui.buyer

import com.squareup.CountryCode
import com.squareup.cardreader.CardReader
import com.squareup.checkoutflow.selecttender.tenderoption.EmoneyBrand
import com.squareup.payment.BillPayment
import com.squareup.payment.PaymentReceipt
import com.squareup.protos.common.Money
import com.squareup.separatedprintouts.api.SeparatedPrintoutsStartArgs

sealed class BuyerScopeInput {

  /**
   * displayName and mostRecentActiveCardReaderId may be null.
   */
  data class RunningReceipt(
    val uniqueKey: String,
    val receipt: PaymentReceipt,
    val countryCode: CountryCode,
    val showLanguageSelection: Boolean,
    val displayName: String?,
    val mostRecentActiveCardReaderId: CardReader.Id?,
    val supportsSms: Boolean
  ) : BuyerScopeInput()

  data class RunningEmoneyPaymentProcessing(
    val billPayment: BillPayment,
    val money: Money,
    val brand: EmoneyBrand
  ) : BuyerScopeInput()

  data class RunningSeparatedPrintouts(val args: SeparatedPrintoutsStartArgs) : BuyerScopeInput()

  /**
   * Each object is a single shared instance with no per-call data.
   */
  object RunningTip : BuyerScopeInput()

  object RunningCardProcessing : BuyerScopeInput()

  object RunningStoreAndForwardQuickEnable : BuyerScopeInput()
}

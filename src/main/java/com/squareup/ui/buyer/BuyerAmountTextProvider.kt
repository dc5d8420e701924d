/*
 * Builds the texts for the current Transaction's amount, tip and auto gratuity. Each entry point
 * has a merchant-locale form, which uses the injected res and formatter, and a buyer form, which
 * uses BuyerLocaleOverride's resources and formatter. Both forms funnel into a parametrised
 * method. All amounts start from `tenderAmount`, which switches from the amount due to the
 * payment's tender amount once a payment exists. The country code swaps auto-gratuity wording for
 * service-charge wording.
 */
package com.squareup.ui.buyer

import com.squareup.CountryCode
import com.squareup.buyer.language.BuyerLocaleOverride
import com.squareup.money.MoneyMath
import com.squareup.payment.Payment
import com.squareup.payment.Transaction
import com.squareup.protos.common.Money
import com.squareup.sdk.reader.api.R
import com.squareup.text.Formatter
import com.squareup.util.Res
import javax.inject.Inject

class BuyerAmountTextProvider @Inject constructor(
  private val transaction: Transaction,
  private val res: Res,
  private val moneyFormatter: Formatter<Money>,
  private val buyerLocaleOverride: BuyerLocaleOverride,
  private val countryCode: CountryCode
) : FormattedTotalProvider {

  fun getFormattedAmountDueAutoGratuityAndTip(): CharSequence? {
    return getFormattedAmountDueAutoGratuityAndTip(res, moneyFormatter)
  }

  fun getBuyerFormattedAmountDueAutoGratuityAndTip(): CharSequence? {
    val buyerRes = buyerLocaleOverride.buyerRes
    val buyerMoneyFormatter = buyerLocaleOverride.buyerMoneyFormatter
    return getFormattedAmountDueAutoGratuityAndTip(buyerRes, buyerMoneyFormatter)
  }

  fun getFormattedAmountDueAutoGratuityAndTip(
    buyerRes: Res,
    buyerMoneyFormatter: Formatter<Money>
  ): CharSequence? {
    // When there is neither a non-zero tip nor an auto gratuity, the result is null, so callers
    // must handle a missing text.
    val hasNonZeroTip = transaction.hasNonZeroTip()
    val hasAutoGratuity = transaction.hasAutoGratuity()
    if (!hasNonZeroTip && !hasAutoGratuity) {
      return null
    }
    if (hasAutoGratuity) {
      val autoGratuityAmountDue = transaction.autoGratuityAmountDue
      // The auto gratuity is subtracted from the tender amount for the "amount" slot. For example,
      // a tender of 110 with an auto gratuity of 10 shows amount 100 and auto_grat 10.
      val money = MoneyMath.subtract(tenderAmount, autoGratuityAmountDue)
      val text: CharSequence
      if (hasNonZeroTip) {
        val phrase = when (countryCode) {
          // GB and AU get the service-charge phrasing. Every other country gets the auto-gratuity
          // phrasing.
          CountryCode.GB, CountryCode.AU -> buyerRes.phrase(R.string.buyer_tip_plus_service_charge_plus_amount)
          else -> buyerRes.phrase(R.string.buyer_tip_plus_auto_grat_plus_amount)
        }
        text = phrase
            .put("amount", buyerMoneyFormatter.format(money))
            .put("auto_grat", buyerMoneyFormatter.format(autoGratuityAmountDue))
            .put("tip", buyerMoneyFormatter.format(transaction.tip))
            .format()
      } else {
        val phrase = when (countryCode) {
          CountryCode.GB, CountryCode.AU -> buyerRes.phrase(R.string.buyer_tip_no_tip_amount_plus_service_charge)
          else -> buyerRes.phrase(R.string.buyer_tip_no_tip_amount_plus_auto_grat)
        }
        text = phrase
            .put("amount", buyerMoneyFormatter.format(money))
            .put("auto_grat", buyerMoneyFormatter.format(autoGratuityAmountDue))
            .format()
      }
      return text
    }
    // This is the tip-only path. Here the full tender amount fills "amount", because nothing is
    // subtracted.
    return buyerRes.phrase(R.string.buyer_tip_plus_amount)
        .put("amount", buyerMoneyFormatter.format(tenderAmount).toString())
        .put("tip", buyerMoneyFormatter.format(transaction.tip))
        .format()
  }

  override fun getFormattedTotalAmount(): String {
    return getFormattedTotalAmount(moneyFormatter)
  }

  override fun getBuyerFormattedTotalAmount(): String {
    val buyerMoneyFormatter = buyerLocaleOverride.buyerMoneyFormatter
    return getFormattedTotalAmount(buyerMoneyFormatter)
  }

  override fun getFormattedTotalAmount(buyerMoneyFormatter: Formatter<Money>): String {
    // The total is the tender amount plus the tip. For example, 20.00 plus a tip of 3.00 formats
    // as 23.00.
    return buyerMoneyFormatter.format(MoneyMath.sumNullSafe(tenderAmount, transaction.tip)).toString()
  }

  /**
   * The payment's tender amount when there is a payment, otherwise the transaction's amount due.
   */
  private val tenderAmount: Money
    get() = if (transaction.hasPayment()) {
      // requirePayment is only reached after hasPayment has returned true.
      val payment: Payment = transaction.requirePayment()
      payment.tenderAmount
    } else {
      transaction.amountDue
    }

  fun getFormattedTotalTenderAndTipBreakdown(
    res: Res,
    moneyFormatter: Formatter<Money>
  ): String {
    // The res and formatter passed in are used for every slot. "total" is therefore the same
    // tender-plus-tip sum, formatted the same way as its parts.
    return res.phrase(R.string.buyer_tip_action_bar)
        .put("total", getFormattedTotalAmount(moneyFormatter))
        .put("amount", moneyFormatter.format(tenderAmount).toString())
        .put("tip", moneyFormatter.format(transaction.tip))
        .format()
        .toString()
  }
}

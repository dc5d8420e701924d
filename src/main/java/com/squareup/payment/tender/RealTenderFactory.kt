package com.squareup.payment.tender

import com.squareup.money.MoneyMath
import com.squareup.payment.Transaction
import com.squareup.print.papersig.TipSectionFactory
import com.squareup.protos.common.Money
import com.squareup.protos.common.tipping.TipOption
import com.squareup.server.account.protos.OtherTenderType
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.COLLECT_TIP_BEFORE_AUTH_REQUIRED
import com.squareup.util.Res
import java.math.BigDecimal
import java.math.RoundingMode
import javax.inject.Inject

/**
 * Tip settings are the transaction's: its own if it carries them (an invoice's), else the
 * seller's. The tip gets a screen of its own, before the card is authorized, when the account
 * requires tips to be collected before authorization.
 */
class RealTenderFactory @Inject constructor(
  override val res: Res,
  private val transaction: Transaction,
  private val features: Features
) : TenderFactory {

  override val tippingEnabled: Boolean
    get() = transaction.tipSettings.isEnabled

  override val separateTippingScreen: Boolean
    get() = features.isEnabled(COLLECT_TIP_BEFORE_AUTH_REQUIRED)

  /**
   * The seller's own percentages, else the ones paper receipts suggest, each worked out on
   * [amount]; none when tipping is off.
   */
  override fun tipOptions(amount: Money): List<TipOption> {
    val tipSettings = transaction.tipSettings
    if (!tipSettings.isEnabled) return emptyList()
    val percentages = if (tipSettings.isUsingCustomAmounts) {
      tipSettings.customPercentages
    } else {
      TipSectionFactory.DEFAULT_PERCENTAGES
    }
    return percentages.filterNotNull().map { percentage ->
      TipOption.Builder()
          .percentage(percentage)
          .tip_money(
              MoneyMath.multiply(
                  amount, BigDecimal.valueOf(percentage).movePointLeft(2), RoundingMode.HALF_UP
              )
          )
          .build()
    }
  }

  /**
   * The settings hold no maximum: a typed tip may be as large as [amount] itself. Zero when
   * tipping is off.
   */
  override fun customTipMaxMoney(amount: Money): Money =
    if (tippingEnabled) amount else Money(0L, amount.currency_code)

  override fun createCash(tendered: Money, amount: Money): CashTender.Builder =
    CashTender.Builder(this, null).apply {
      this.tendered = tendered
      setAmount(amount)
    }

  override fun createOther(
    otherTenderType: OtherTenderType,
    note: String?,
    amount: Money
  ): OtherTender.Builder = OtherTender.Builder(this, null).apply {
    this.otherTenderType = otherTenderType
    this.note = note
    setAmount(amount)
  }

  override fun createInstrument(): InstrumentTender.Builder = InstrumentTender.Builder(this, null)

  override fun createSmartCard(): BaseTender.Builder = SmartCardTenderBuilder(this, null)

  override fun createMagStripe(): MagStripeTender.Builder = MagStripeTender.Builder(this, null)

  override fun createEmoney(): BaseTender.Builder = EmoneyTender.Builder(this, null)
}

package com.squareup.tenderpayment

import com.squareup.checkoutflow.selecttender.tenderoption.ManualCardEntryScreenData
import com.squareup.cnp.LinkSpanData
import com.squareup.payment.Transaction
import com.squareup.sdk.reader.api.R
import com.squareup.util.Res
import javax.inject.Inject

/**
 * The manual card entry screen: its title, the card-not-present notice whose "learn more" links
 * to the help page, and whether the transaction's amount limits are waived for this sale.
 */
class RealManualCardEntryScreenDataHelper @Inject constructor(
  private val res: Res,
  private val transaction: Transaction
) : ManualCardEntryScreenDataHelper {

  override fun getScreenData(): ManualCardEntryScreenData = ManualCardEntryScreenData(
      title = res.getString(R.string.manual_credit_card_entry),
      linkSpanData = LinkSpanData(
          LinkSpanData.PatternData(
              patternId = R.string.manual_card_entry_cnp_notice,
              key = "learn_more",
              urlId = R.string.manual_card_entry_cnp_url,
              clickableTextId = R.string.manual_card_entry_cnp_learn_more
          ),
          null
      ),
      ignoreTransactionLimits = transaction.ingoreTransactionLimits()
  )
}

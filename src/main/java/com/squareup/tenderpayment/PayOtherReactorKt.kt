/*
 * Maps a legacy other tender to what the pay-other flow needs. The renderer gets helper and
 * disclaimer string resources chosen by proto type. The reactor gets the OtherTenderType
 * configured on the account, found by matching the tender's legacy id against the payment
 * settings' options.
 */
@file:JvmName("PayOtherReactorKt")

package com.squareup.tenderpayment

import com.squareup.protos.client.bills.OtherTender
import com.squareup.protos.client.bills.OtherTender.OtherTenderType.CUSTOM
import com.squareup.protos.client.bills.OtherTender.OtherTenderType.DEBIT_OR_CREDIT
import com.squareup.protos.client.bills.OtherTender.OtherTenderType.MERCHANT_GIFT_CARD
import com.squareup.protos.client.bills.OtherTender.OtherTenderType.THIRD_PARTY_CARD
import com.squareup.protos.client.devicesettings.TenderSettings
import com.squareup.sdk.reader.api.R
import com.squareup.server.account.protos.OtherTenderType
import com.squareup.settings.server.AccountStatusSettings

@PayOtherTender.HelperId internal fun helperIdForPayOtherTenderScreen(otherTenderType: OtherTender.OtherTenderType) =
  when (otherTenderType) {
    CUSTOM -> R.string.record_miscellaneous_forms_of_payment
    // Both card types share one helper string, and any unlisted type gets NO_TEXT_ID.
    DEBIT_OR_CREDIT, THIRD_PARTY_CARD -> R.string.any_amount_over
    MERCHANT_GIFT_CARD -> R.string.record_other_gift_card
    else -> PayOtherTender.NO_TEXT_ID
  }

@PayOtherTender.DisclaimerText internal fun disclaimerTextForPayOtherTenderScreen(otherTenderType: OtherTender.OtherTenderType) =
  when (otherTenderType) {
    // Every type other than the two card types uses the generic other-tender disclaimer.
    DEBIT_OR_CREDIT, THIRD_PARTY_CARD -> R.string.third_party_card_disclaimer
    else -> R.string.record_other_tender_disclaimer
  }

internal fun getOtherTenderType(
  settings: AccountStatusSettings,
  tender: TenderSettings.Tender
): OtherTenderType {
  // Compares by reference; a tender of any other type throws IllegalStateException.
  check(tender.tender_type === TenderSettingsManager.LEGACY_OTHER) {
    "Cannot return OtherTenderType for ${tender.tender_type}"
  }

  val paymentSettings = settings.getPaymentSettings()
  // The first option whose tender_type equals the tender's legacy id is returned; with no match,
  // control reaches the IllegalArgumentException.
  paymentSettings.otherTenderOptions.forEach {
    if (it.tender_type == tender.legacy_other_tender_type_id) {
      return it
    }
  }

  throw IllegalArgumentException(
      String.format("Cannot return OtherTenderType for %s", tender.tender_type)
  )
}

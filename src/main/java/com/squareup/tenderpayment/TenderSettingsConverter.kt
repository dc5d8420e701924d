/*
 * Turns device tender settings into primary and secondary tender option lists, keeping the order
 * of each list. Installments and e-money tenders are replaced by options from their injected
 * factories. Every other tender type is wrapped as a legacy option that holds the original
 * setting.
 */
package com.squareup.tenderpayment

import com.squareup.checkoutflow.emoney.EmoneyTenderOptionFactory
import com.squareup.checkoutflow.installments.InstallmentsTenderOptionFactory
import com.squareup.checkoutflow.selecttender.tenderoption.TenderOption
import com.squareup.checkoutflow.selecttender.tenderoption.TenderOptionLists
import com.squareup.protos.client.devicesettings.TenderSettings
import javax.inject.Inject

class TenderSettingsConverter @Inject constructor(
  private val installmentsTenderOptionFactory: InstallmentsTenderOptionFactory,
  private val emoneyTenderOptionFactory: EmoneyTenderOptionFactory
) {

  /**
   * Each list is mapped on its own, so a tender listed in both produces an option in each.
   */
  fun buildTenderOptionLists(tenderSettings: TenderSettings): TenderOptionLists {
    val primary = tenderSettings.primary_tender.map { createTenderOption(it) }

    val secondary = tenderSettings.secondary_tender.map { createTenderOption(it) }

    return TenderOptionLists(primary, secondary)
  }

  private fun createTenderOption(tender: TenderSettings.Tender): TenderOption {
    return when (tender.tender_type) {
      TenderSettings.TenderType.INSTALLMENTS -> installmentsTenderOptionFactory.getTenderOptionKey()
      TenderSettings.TenderType.E_MONEY -> emoneyTenderOptionFactory.tenderOptionKey
      else -> TenderOption.LegacyTenderOption(tender)
    }
  }
}

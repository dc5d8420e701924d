/*
 * Looks up a tender option by key across two injected factories, one for installments and one for
 * emoney, and returns the option of the factory whose key equals the requested key.
 */
package com.squareup.tenderpayment

import com.squareup.checkoutflow.emoney.EmoneyTenderOptionFactory
import com.squareup.checkoutflow.installments.InstallmentsTenderOptionFactory
import com.squareup.checkoutflow.selecttender.tenderoption.TenderOption
import com.squareup.checkoutflow.selecttender.tenderoption.TenderOptionMap
import com.squareup.checkoutflow.selecttender.tenderoption.UpdatedTenderOption
import javax.inject.Inject

internal class RealTenderOptionMap @Inject constructor(
   private val installmentsTenderOptionFactory: InstallmentsTenderOptionFactory,
   private val emoneyTenderOptionFactory: EmoneyTenderOptionFactory
) : TenderOptionMap {

  /**
   * The branches compare the key by equality, in order. If both factories reported the same key,
   * the installments option would be returned. Any key that matches neither factory throws
   * IllegalStateException through error().
   */
  override fun getTenderOption(
    tenderOptionKey: TenderOption.TenderOptionKey
  ): UpdatedTenderOption = when (tenderOptionKey) {
    installmentsTenderOptionFactory.tenderOptionKey -> installmentsTenderOptionFactory.tenderOption
    emoneyTenderOptionFactory.tenderOptionKey -> emoneyTenderOptionFactory.tenderOption
    else -> error("No matching tender option found in TenderOptionMap for $tenderOptionKey")
  }
}

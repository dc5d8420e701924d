/*
 * Holds immutable data for the brand-selection screen: the amount shown in the title, the brands
 * listed as rows, and the callbacks the coordinator invokes for back presses and brand taps.
 */
package com.squareup.checkoutflow.emoney.brandselection

import com.squareup.checkoutflow.selecttender.tenderoption.EmoneyBrand
import com.squareup.protos.common.Money
import shadow.com.squareup.workflow.rx1.V2Screen
import shadow.com.squareup.workflow.rx1.asLegacyScreenKey

data class EmoneyBrandSelectionScreenData(
  val money: Money,
  val brands: List<EmoneyBrand>,
  val onBackPressed: (Unit) -> Unit,
  val onBrandSelected: (EmoneyBrand) -> Unit
) : V2Screen {
  companion object {
    val KEY = EmoneyBrandSelectionScreenData::class.asLegacyScreenKey()
  }
}

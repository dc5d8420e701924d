/*
 * Outcome of brand selection: either the chosen EmoneyBrand or a cancellation with no data.
 */
package com.squareup.checkoutflow.emoney

import com.squareup.checkoutflow.selecttender.tenderoption.EmoneyBrand

sealed class EmoneyBrandSelectionResult {
  data class SelectBrand(val brand: EmoneyBrand) : EmoneyBrandSelectionResult()
  object Cancel : EmoneyBrandSelectionResult()
}

/*
 * Lists the supported e-money brands in display order and maps each one to its string resource.
 */
package com.squareup.checkoutflow.emoney

import com.squareup.checkoutflow.selecttender.tenderoption.EmoneyBrand
import com.squareup.checkoutflow.selecttender.tenderoption.EmoneyBrand.Id
import com.squareup.checkoutflow.selecttender.tenderoption.EmoneyBrand.Quicpay
import com.squareup.checkoutflow.selecttender.tenderoption.EmoneyBrand.Suica
import com.squareup.sdk.reader.api.R

internal object EmoneyBrandUtil {

  val brandList: List<EmoneyBrand>
    get() = listOf(Suica, Id, Quicpay)

  /**
   * As an expression with no else branch, this when must cover every EmoneyBrand, so a new brand
   * fails to compile until it is mapped here.
   */
  fun getDisplayNameForBrand(emoneyBrand: EmoneyBrand): Int = when (emoneyBrand) {
    Suica -> R.string.emoney_brand_suica
    Id -> R.string.emoney_brand_id
    Quicpay -> R.string.emoney_brand_quicpay
  }

}

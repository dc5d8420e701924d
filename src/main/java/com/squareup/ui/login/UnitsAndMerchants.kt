package com.squareup.ui.login

import com.squareup.protos.register.api.Unit

/**
 * A list of [units], along with the distinct merchants they belong to. A merchant can have
 * multiple units.
 */
data class UnitsAndMerchants(val units: List<Unit> = listOf()) {
  companion object {
    @JvmField
    val EMPTY = UnitsAndMerchants()
  }

  /**
   * Keeps the first unit seen for each merchant token, in list order; empty units give empty
   * merchants.
   */
  val merchants: List<Unit> = units.distinctBy { it.merchant_token }

  /**
   * The [units] grouped by their merchant token.
   */
  val merchantTokenToUnitList: Map<String, List<Unit>> = units.groupBy { it.merchant_token }
}

package com.squareup.customreport.data

import com.squareup.protos.beemo.translation_types.NameOrTranslationType
import com.squareup.protos.common.Money

/**
 * Represents the sales of a specific item, or a category if this is a top level item for a
 * category summary report.
 */
data class SalesItem(
  val name: NameOrTranslationType,
  val grossSales: Money,
  val count: Long,
  /** Present for category sales reports, e.g. Hats, Coats. Absent for item sales, e.g. Fedora. */
  val subItems: List<SalesItem>
)

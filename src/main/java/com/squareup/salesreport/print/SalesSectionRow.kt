package com.squareup.salesreport.print

import com.squareup.marketfont.MarketFont

/**
 * Represents a row within a section of the Sales Summary
 *
 * @property rowText The name of the field
 * @property value The value of the field
 * @property weight The font's weight to customize bold and non-bold rendering
 */
data class SalesSectionRow(
  val rowText: String,
  val value: String,
  val weight: MarketFont.Weight
)

package com.squareup.salesreport.print

import android.graphics.Bitmap
import com.squareup.marketfont.MarketFont
import com.squareup.print.ThermalBitmapBuilder

/**
 * Lays a [SalesReportPayload] out on a thermal printer's paper: the report's header and date,
 * then the sales and payments summaries, the discounts, the categories and the items (each item's
 * variants indented below it), each section under its header and closed by a divider.
 */
class SalesReportRenderer(private val builder: ThermalBitmapBuilder) {

  fun renderBitmap(payload: SalesReportPayload): Bitmap {
    renderHeader(payload.headerSection)
    renderSalesSummary(payload.salesSection)
    renderSalesSummary(payload.paymentsSection)
    renderRows(payload.discountSection.headerText,
        payload.discountSection.sectionRows.map { it.nameAndQuantity to it.formattedMoney })
    renderRows(payload.categorySection.headerText,
        payload.categorySection.sectionRows.map { it.nameAndQuantity to it.formattedMoney })
    renderItems(payload.itemsSection)
    return builder.render()
  }

  private fun renderHeader(header: HeaderSection) {
    builder.headerText(header.headerText)
    builder.text(header.dateText)
    builder.divider()
  }

  private fun renderSalesSummary(section: SalesSummarySection) {
    builder.headerText(section.headerText)
    for (row in section.sectionRows) {
      builder.twoColumns(row.rowText, row.value, row.weight)
    }
    builder.divider()
  }

  private fun renderRows(
    headerText: String,
    rows: List<Pair<String, String>>
  ) {
    // A section with no rows is left out entirely.
    if (rows.isEmpty()) return
    builder.headerText(headerText)
    for ((nameAndQuantity, money) in rows) {
      builder.twoColumns(nameAndQuantity, money, MarketFont.Weight.REGULAR)
    }
    builder.divider()
  }

  private fun renderItems(section: ItemSection) {
    if (section.sectionRows.isEmpty()) return
    builder.headerText(section.headerText)
    for (row in section.sectionRows) {
      renderItemRow(row, 0)
    }
    builder.divider()
  }

  /** Variants nest to any depth; each level is indented two more spaces. */
  private fun renderItemRow(
    row: ItemSectionRow,
    depth: Int
  ) {
    val indent = "  ".repeat(depth)
    builder.twoColumns(indent + row.nameAndQuantity, row.formattedMoney,
        if (depth == 0) MarketFont.Weight.MEDIUM else MarketFont.Weight.REGULAR)
    row.variants?.forEach { renderItemRow(it, depth + 1) }
  }
}

/*
 * Bundles six sales-report sections into a printable payload, with sales and payments sharing one
 * summary-section type, and hands rendering to SalesReportRenderer using the caller's
 * ThermalBitmapBuilder.
 */
package com.squareup.salesreport.print

import android.graphics.Bitmap
import com.squareup.analytics.RegisterActionName
import com.squareup.print.PrintablePayload
import com.squareup.print.ThermalBitmapBuilder

data class SalesReportPayload(
  val headerSection: HeaderSection,
  val salesSection: SalesSummarySection,
  val paymentsSection: SalesSummarySection,
  val discountSection: DiscountSection,
  val categorySection: CategorySection,
  val itemsSection: ItemSection
) : PrintablePayload() {
  public override fun renderBitmap(
    thermalBitmapBuilder: ThermalBitmapBuilder,
    isReprint: Boolean
  ): Bitmap {
    // A new renderer is built on each call, bound to the supplied builder.
    return SalesReportRenderer(thermalBitmapBuilder).renderBitmap(this)
  }

  /**
   * Reports this print to analytics as the paper sales summary.
   */
  override fun getAnalyticsName(): RegisterActionName = RegisterActionName.PRINT_SALES_SUMMARY_PAPER
}

package com.squareup.salesreport.print

/**
 * Represents a section within the Sales Summary
 *
 * @property sectionRows The rows of the section beneath the header
 * @property headerText The header of the section
 */
data class SalesSummarySection(
  val sectionRows: List<SalesSectionRow>,
  val headerText: String
)

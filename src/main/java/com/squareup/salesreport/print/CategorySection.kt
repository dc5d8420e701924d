/*
 * Holds one printed category block: header text above its preformatted rows.
 */
package com.squareup.salesreport.print

data class CategorySection(
  val sectionRows: List<CategorySectionRow>,
  val headerText: String
)

package com.squareup.librarylist

import com.squareup.librarylist.LibraryListState.Filter
import com.squareup.util.Device

/**
 * The checkout library's filter as it is kept between visits (as JSON, in a local setting): the
 * filter and, for [Filter.SINGLE_CATEGORY], the category's id, name, abbreviation and color.
 */
data class CheckoutLibraryListState(
  val filter: Filter,
  val currentCategoryId: String? = null,
  val currentCategoryName: String = "",
  val currentCategoryAbbreviation: String? = null,
  val currentCategoryColor: String? = null
) {
  companion object {
    /**
     * Landscape long tablets show the categories beside the list, so they start on all items;
     * other devices start on the category list.
     */
    fun getDefaultHolder(device: Device): CheckoutLibraryListState =
      CheckoutLibraryListState(
          if (device.isLandscapeLongTablet) Filter.ALL_ITEMS else Filter.ALL_CATEGORIES
      )
  }
}

package com.squareup.librarylist

/**
 * What a library list shows: which entries ([filter], and for [Filter.SINGLE_CATEGORY] the
 * category), narrowed by what the merchant typed in the search box.
 */
data class LibraryListState(
  val filter: Filter,
  val currentCategoryId: String?,
  val currentCategoryName: String?,
  val searchQuery: SearchQuery
) {
  enum class Filter {
    ALL_CATEGORIES,
    SINGLE_CATEGORY,
    ALL_ITEMS,
    ALL_SERVICES,
    ALL_DISCOUNTS,
    ALL_GIFT_CARDS
  }

  /** The search box's text; blank means no search. */
  data class SearchQuery(val searchText: String) {
    val isBlank: Boolean
      get() = searchText.isBlank()
  }
}

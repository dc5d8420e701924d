package com.squareup.librarylist

/**
 * What a library list shows at its top level and which actions it offers; see
 * [SimpleLibraryListConfiguration].
 */
interface LibraryListConfiguration {
  val topLevelPlaceholders: List<Placeholder>
  val topLevelItemSuggestions: List<ItemSuggestion>
  val canAlwaysShowCategoryPlaceholders: Boolean
  val canShowEditItemsButton: Boolean
  val canLongClickOnItem: Boolean

  /** The fixed rows that can stand above the categories. */
  enum class Placeholder {
    ALL_ITEMS,
    ALL_SERVICES,
    CUSTOM_AMOUNT,
    ALL_DISCOUNTS,
    ALL_GIFT_CARDS,
    REWARDS_FLOW
  }

  /** A suggested item the merchant can create from the empty library. */
  data class ItemSuggestion(
    val name: String
  )
}

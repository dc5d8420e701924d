/*
 * A fixed configuration built from a given placeholder list: no item suggestions, category
 * placeholders always shown, and neither the edit items button nor item long clicks enabled.
 */
package com.squareup.librarylist

import com.squareup.librarylist.LibraryListConfiguration.ItemSuggestion
import com.squareup.librarylist.LibraryListConfiguration.Placeholder

class SimpleLibraryListConfiguration(override val topLevelPlaceholders: List<Placeholder>) :
  LibraryListConfiguration {
  override val topLevelItemSuggestions: List<ItemSuggestion> = emptyList()
  override val canAlwaysShowCategoryPlaceholders: Boolean
    get() = true
  override val canShowEditItemsButton: Boolean
    get() = false
  override val canLongClickOnItem: Boolean
    get() = false
}

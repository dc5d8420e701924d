/*
 * Callbacks a library list makes when a row is tapped or long-tapped, passing the catalog entry,
 * the view it was tapped on and, for items, the current search text.
 */
package com.squareup.librarylist

import android.view.View
import android.widget.ImageView
import com.squareup.librarylist.LibraryListConfiguration.ItemSuggestion
import com.squareup.shared.catalog.models.CatalogObjectType
import com.squareup.shared.catalog.synthetictables.LibraryEntry

/** Receives the clicks on a library list's rows. */
interface LibraryListEntryHandler {
  fun customAmountClicked()

  fun discountClicked(
    sourceView: View,
    libraryEntry: LibraryEntry,
    useDiscountDrawable: Boolean
  )

  fun itemClicked(
    itemThumbnail: ImageView,
    libraryEntry: LibraryEntry,
    searchFilter: String
  )

  fun itemLongClicked(
    itemThumbnail: ImageView,
    libraryEntry: LibraryEntry,
    searchFilter: String
  )

  fun itemSuggestionClicked(itemSuggestion: ItemSuggestion)

  fun createNewLibraryItemClicked()

  /**
   * Decides by catalog type and object id, not by a LibraryEntry.
   */
  fun isEntryEnabled(
    catalogType: CatalogObjectType,
    objectId: String
  ): Boolean
}

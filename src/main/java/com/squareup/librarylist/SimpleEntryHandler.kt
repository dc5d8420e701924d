/*
 * Turns library list click callbacks into LibraryEntryAction values on one relay, so a subscriber
 * to libraryEntryAction can handle item, discount and custom amount clicks in one place. Item
 * suggestion and new-item clicks are ignored, and every entry is reported as enabled. A
 * PublishRelay keeps no past value, so actions emitted before anyone subscribes are lost.
 */
package com.squareup.librarylist

import android.view.View
import android.widget.ImageView
import com.jakewharton.rxrelay.PublishRelay
import com.squareup.librarylist.LibraryListConfiguration.ItemSuggestion
import com.squareup.shared.catalog.models.CatalogObjectType
import com.squareup.shared.catalog.synthetictables.LibraryEntry
import rx.Observable

class SimpleEntryHandler : LibraryListEntryHandler {
  sealed class LibraryEntryAction {
    data class Item(
      val itemThumbnail: ImageView,
      val libraryEntry: LibraryEntry,
      val searchFilter: String,
      val normalClick: Boolean
    ) : LibraryEntryAction()

    data class Discount(
      val sourceView: View,
      val libraryEntry: LibraryEntry,
      val useDiscountDrawable: Boolean
    ) : LibraryEntryAction()

    // Carries no data.
    object CustomAmount : LibraryEntryAction()
  }

  private val libraryEntryRelay = PublishRelay.create<LibraryEntryAction>()
  /**
   * Exposed only as an Observable, so outside code can subscribe but cannot emit.
   */
  val libraryEntryAction: Observable<LibraryEntryAction> = libraryEntryRelay

  override fun customAmountClicked() {
    libraryEntryRelay.call(LibraryEntryAction.CustomAmount)
  }

  override fun discountClicked(
    sourceView: View,
    libraryEntry: LibraryEntry,
    useDiscountDrawable: Boolean
  ) {
    libraryEntryRelay.call(
        LibraryEntryAction.Discount(sourceView, libraryEntry, useDiscountDrawable))
  }

  override fun itemClicked(
    itemThumbnail: ImageView,
    libraryEntry: LibraryEntry,
    searchFilter: String
  ) {
    // normalClick is true for a tap, and itemLongClicked sends the same action with false.
    libraryEntryRelay.call(
        LibraryEntryAction.Item(itemThumbnail, libraryEntry, searchFilter, true))
  }

  override fun itemLongClicked(
    itemThumbnail: ImageView,
    libraryEntry: LibraryEntry,
    searchFilter: String
  ) {
    libraryEntryRelay.call(
        LibraryEntryAction.Item(itemThumbnail, libraryEntry, searchFilter, false))
  }

  override fun itemSuggestionClicked(itemSuggestion: ItemSuggestion) {}

  override fun createNewLibraryItemClicked() {}

  override fun isEntryEnabled(
    catalogType: CatalogObjectType,
    objectId: String
  ): Boolean {
    // Enables every entry whatever its catalog type or id.
    return true
  }
}

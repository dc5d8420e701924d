package com.squareup.librarylist

import com.squareup.cogs.CatalogUpdateEvent
import com.squareup.librarylist.LibraryListConfiguration.Placeholder
import com.squareup.librarylist.LibraryListState.Filter
import com.squareup.shared.catalog.synthetictables.LibraryEntry
import rx.Observable
import shadow.flow.Flow

/** Holds which part of the library the checkout library list shows, and moves between them. */
interface LibraryListStateManager {
  @Deprecated("Use [#topLevel] instead.")
  val isTopLevel: Boolean

  @Deprecated("Use {@link #holder()} instead. ")
  fun getLibraryFilter(): Filter

  /** Any filter but [Filter.SINGLE_CATEGORY] (see [setModeToSingleCategory]). */
  fun setLibraryFilter(filter: Filter)

  @Deprecated("Use {@link #holder()} instead.")
  fun getCurrentCategoryId(): String?

  @Deprecated("Use {@link #holder()} instead.")
  fun getCurrentCategoryName(): String

  /** True when back was handled here, false at the top level. */
  fun goBack(): Boolean

  fun holder(): Observable<CheckoutLibraryListState>

  fun onCogsUpdate(event: CatalogUpdateEvent)

  fun setModeToSingleCategory(entry: LibraryEntry)

  fun buildCategoryPlaceholders(): List<Placeholder>

  fun buildAllItemsPlaceholders(shouldHideRewardsAndGiftCards: Boolean): List<Placeholder>

  fun buildGiftCardPlaceholder(shouldHideRewardsAndGiftCards: Boolean): List<Placeholder>

  fun placeholderClicked(
    placeholder: Placeholder,
    flow: Flow
  )
}

package com.squareup.librarylist

import com.squareup.librarylist.LibraryListConfiguration.Placeholder
import com.squareup.shared.catalog.synthetictables.LibraryEntry
import io.reactivex.Observable

/** Runs the library searches a library list shows, and moves it between filters. */
interface LibraryListManager {
  /** The latest search results; a new value each time the state or the catalog changes. */
  val results: Observable<LibraryListResults>

  /** Shows what a placeholder row (all items, all discounts...) stands for. */
  fun viewPlaceholder(placeholder: Placeholder)

  /** Shows the items of a category row. */
  fun viewCategory(entry: LibraryEntry)
}

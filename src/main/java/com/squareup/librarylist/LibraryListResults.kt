package com.squareup.librarylist

import com.squareup.librarylist.LibraryListConfiguration.Placeholder
import com.squareup.shared.catalog.synthetictables.LibraryCursor

/**
 * One answer of a library search: the catalog rows found (null before the first query), the
 * placeholder rows shown above them, and the state that was searched.
 */
data class LibraryListResults(
  val cursor: LibraryCursor?,
  val placeholders: List<Placeholder>,
  val currentState: LibraryListState
)

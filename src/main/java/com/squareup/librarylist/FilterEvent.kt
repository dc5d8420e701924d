package com.squareup.librarylist

import com.squareup.eventstream.v1.EventStream
import com.squareup.eventstream.v1.EventStreamEvent
import com.squareup.librarylist.LibraryListState.Filter

/** Logged when the merchant switches the library list's filter (and category, if one). */
class FilterEvent @JvmOverloads constructor(
  @JvmField val filter: Filter,
  @JvmField val category_name: String? = null
) : EventStreamEvent(EventStream.Name.ACTION, "Library List: Filter", filter.name)

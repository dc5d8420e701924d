package com.squareup.librarylist

/** What a library list hands to its host: opening the items applet, and logging row taps. */
interface LibraryListAssistant {
  fun openItemsApplet()

  fun logLibraryListItemClicked()

  fun logLibraryListItemLongClicked()
}

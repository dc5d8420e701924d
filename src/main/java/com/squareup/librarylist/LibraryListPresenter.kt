package com.squareup.librarylist

/** The presenter behind a [LibraryListView]; [RealLibraryListPresenter] is the one in use. */
interface LibraryListPresenter

package com.squareup.ui.main

/** The main activity's root view: which layout it is, and what to set up on it once inflated. */
interface RootViewSetup {
  fun getRootViewLayout(): Int

  fun setUpRootView(rootView: RootView)
}

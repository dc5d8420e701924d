package com.squareup.ui.main

import com.squareup.sdk.reader.api.R
import dagger.Module
import dagger.Provides

/** For hosts whose main activity has no applets drawer around its root view. */
@Module
abstract class NoAppletDrawerRootViewModule {
  @Module
  companion object {
    /** The plain root view; with no drawer around it, nothing is left to set up. */
    @JvmStatic @Provides fun provideRootViewSetup(): RootViewSetup = object : RootViewSetup {
      override fun getRootViewLayout(): Int = R.layout.root_view

      override fun setUpRootView(rootView: RootView) = Unit
    }
  }
}

package com.squareup.ui.main

import dagger.Module
import dagger.Provides

/** Bindings every host's main activity component shares. */
@Module
abstract class CommonMainActivityModule {
  @Module
  companion object {
    /** The main activity container's navigation, as screens and runners see it. */
    @JvmStatic @Provides fun providePosContainer(container: MainActivityContainer): PosContainer =
      container.asPosContainer()
  }
}

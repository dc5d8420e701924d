package com.squareup.ui.main

import dagger.Binds
import dagger.Module
import dagger.Provides

/** Bindings every host's main activity component shares. */
@Module
abstract class CommonMainActivityModule {
  @Binds abstract fun bindSmartPaymentFlowStarter(
    starter: RealSmartPaymentFlowStarter
  ): SmartPaymentFlowStarter

  @Binds abstract fun bindTopScreenChecker(checker: RealTopScreenChecker): TopScreenChecker

  @Binds abstract fun bindReaderStatusMonitor(monitor: RealReaderStatusMonitor): ReaderStatusMonitor

  @Module
  companion object {
    /** The main activity container's navigation, as screens and runners see it. */
    @JvmStatic @Provides fun providePosContainer(container: MainActivityContainer): PosContainer =
      container.asPosContainer()
  }
}

package com.squareup.ui.main

import com.squareup.navigation.AnalyticsNavigationListener
import com.squareup.navigation.NavigationListener
import com.squareup.pauses.PauseAndResumePresenter
import com.squareup.pauses.PauseAndResumeRegistrar
import com.squareup.ui.ActivityDelegate
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.Multibinds
import shadow.mortar.bundler.Bundler

/** Bindings every host's main activity component shares. */
@Module
abstract class CommonMainActivityModule {
  @Binds abstract fun bindSmartPaymentFlowStarter(
    starter: RealSmartPaymentFlowStarter
  ): SmartPaymentFlowStarter

  @Binds abstract fun bindTopScreenChecker(checker: RealTopScreenChecker): TopScreenChecker

  @Binds abstract fun bindReaderStatusMonitor(monitor: RealReaderStatusMonitor): ReaderStatusMonitor

  /** The presenter MainActivity reports its pauses and resumes to. */
  @Binds abstract fun bindPauseAndResumeRegistrar(
    presenter: PauseAndResumePresenter
  ): PauseAndResumeRegistrar

  @Binds abstract fun bindNavigationListener(
    listener: AnalyticsNavigationListener
  ): NavigationListener

  /** Bundlers a host adds to the main activity's; empty unless a host contributes some. */
  @Multibinds abstract fun additionalMainActivityBundlers(): Set<Bundler>

  /** Delegates a host adds to MainActivity's; empty unless a host contributes some. */
  @Multibinds abstract fun additionalActivityDelegates(): Set<ActivityDelegate>

  @Module
  companion object {
    /** The main activity container's navigation, as screens and runners see it. */
    @JvmStatic @Provides fun providePosContainer(container: MainActivityContainer): PosContainer =
      container.asPosContainer()
  }
}

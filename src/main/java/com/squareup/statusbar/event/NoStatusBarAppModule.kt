package com.squareup.statusbar.event

import dagger.Module
import dagger.Provides
import io.reactivex.Completable

/** For apps that keep no status bar of their own: full screen mode changes nothing. */
@Module
object NoStatusBarAppModule {
  @JvmStatic @Provides fun provideStatusBarEventManager(): StatusBarEventManager =
    object : StatusBarEventManager {
      override fun enterFullscreenMode(until: Completable) = Unit
    }
}

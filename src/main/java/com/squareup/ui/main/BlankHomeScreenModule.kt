package com.squareup.ui.main

import dagger.Module
import dagger.Provides

/** For hosts without a home screen of their own: the home is a blank screen. */
@Module
object BlankHomeScreenModule {
  @JvmStatic @Provides fun provideHome(): Home = object : Home {
    override fun getHomeScreens(currentHistory: shadow.flow.History?): List<Any> = listOf(BlankHomeScreen.INSTANCE)
  }
}

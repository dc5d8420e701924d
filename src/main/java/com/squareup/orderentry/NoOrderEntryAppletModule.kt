package com.squareup.orderentry

import dagger.Module
import dagger.Provides

/** For hosts without an order entry applet: there is none to open. */
@Module
object NoOrderEntryAppletModule {
  @JvmStatic @Provides fun provideOrderEntryAppletGateway(): OrderEntryAppletGateway =
    object : OrderEntryAppletGateway {
      override fun hasOrderEntryApplet(): Boolean = false

      override fun activateApplet() {
        throw UnsupportedOperationException("There is no order entry applet")
      }
    }
}

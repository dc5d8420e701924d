/*
 * Dagger binds the workflow and view factory interfaces to their Real implementations, so
 * injecting either interface yields that class.
 */
package com.squareup.checkoutflow.selecttender

import dagger.Binds
import dagger.Module

@Module abstract class SelectTenderModule {
  @Binds abstract fun provideSelectTenderWorkflow(
    workflow: RealSelectTenderWorkflow
  ): SelectTenderWorkflow

  @Binds abstract fun provideSelectTenderViewFactory(
    factory: RealSelectTenderViewFactory
  ): SelectTenderViewFactory
}

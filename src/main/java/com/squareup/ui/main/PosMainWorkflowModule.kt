/*
 * Dagger module that binds RealPosMainWorkflowRunner as the PosMainWorkflowRunner implementation.
 */
package com.squareup.ui.main

import dagger.Binds
import dagger.Module

@Module
abstract class PosMainWorkflowModule {
  @Binds
  abstract fun providePosMainWorkflowRunner(runner: RealPosMainWorkflowRunner): PosMainWorkflowRunner
}

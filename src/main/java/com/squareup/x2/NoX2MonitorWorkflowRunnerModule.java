package com.squareup.x2;

import dagger.Module;
import dagger.Provides;

/** Off X2 hardware the activity gets a monitor runner that registers nothing. */
@Module
public abstract class NoX2MonitorWorkflowRunnerModule {
  @Provides static X2MonitorWorkflowRunner provideX2MonitorWorkflowRunner() {
    return new X2MonitorWorkflowRunner.NoOp();
  }
}

package com.squareup.tmn;

import dagger.Binds;
import dagger.Module;

/** The transit and e-money (TMN) payment workflows. */
@Module
public abstract class TmnModule {
  @Binds abstract TmnStarterWorkflow bindTmnStarterWorkflow(RealTmnStarterWorkflow workflow);

  @Binds abstract TmnTransactionWorkflow bindTmnTransactionWorkflow(
      RealTmnTransactionWorkflow workflow);
}

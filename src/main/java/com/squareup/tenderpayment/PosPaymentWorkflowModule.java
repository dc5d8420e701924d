package com.squareup.tenderpayment;

import dagger.Binds;
import dagger.Module;

/** The payment workflow of the point of sale: the bindings every payment workflow shares. */
@Module(includes = CommonPaymentWorkflowModule.class)
public abstract class PosPaymentWorkflowModule {
  @Binds abstract TenderCompleter bindTenderCompleter(RealTenderCompleter completer);

  @Binds abstract TenderPaymentResultHandler bindTenderPaymentResultHandler(
      RealTenderPaymentResultHandler handler);
}

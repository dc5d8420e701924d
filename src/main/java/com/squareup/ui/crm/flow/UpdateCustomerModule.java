package com.squareup.ui.crm.flow;

import com.squareup.updatecustomerapi.UpdateCustomerFlow;
import dagger.Binds;
import dagger.Module;

/** Binds the customer create/edit flow to {@link RealUpdateCustomerFlow}. */
@Module public abstract class UpdateCustomerModule {
  @Binds abstract UpdateCustomerFlow bindUpdateCustomerFlow(RealUpdateCustomerFlow flow);
}

/*
 * Binds the real customer management and email collection settings implementations to their
 * interfaces for injection.
 */
package com.squareup.crm

import dagger.Binds
import dagger.Module

/** Provides CRM-related bindings. */
@Module abstract class CrmModule {
  @Binds internal abstract fun provideCustomerManagementSettings(
    settings: RealCustomerManagementSettings
  ): CustomerManagementSettings

  @Binds internal abstract fun provideEmailCollectionSettings(
    settings: RealEmailCollectionSettings
  ): EmailCollectionSettings
}

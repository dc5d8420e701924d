package com.squareup.crm

import dagger.Binds
import dagger.Module

/** Bindings of the customer-directory loaders to their real implementations. */
object RolodexLoaders {
  @Module
  abstract class GroupLoaderModule {
    @Binds abstract fun bindRolodexGroupLoader(loader: RealRolodexGroupLoader): RolodexGroupLoader
  }

  @Module
  abstract class MerchantLoaderModule {
    @Binds abstract fun bindRolodexMerchantLoader(
      loader: RealRolodexMerchantLoader
    ): RolodexMerchantLoader
  }
}

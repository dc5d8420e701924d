/*
 * Binds the plain RolodexService to the RealService one, and includes the main module that
 * provides it.
 */
package com.squareup.server.crm

import com.squareup.api.RealService
import dagger.Binds
import dagger.Module

@Module(includes = arrayOf(RolodexServiceMainModule::class))
abstract class RolodexServiceReleaseModule {
  @Binds abstract fun bindRolodexService(@RealService realService: RolodexService): RolodexService
}

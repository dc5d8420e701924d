/*
 * Supplies a single app-scoped RolodexService, built by the authenticated ServiceCreator and
 * tagged RealService so other modules can bind it under the plain type.
 */
package com.squareup.server.crm

import com.squareup.api.RealService
import com.squareup.api.RetrofitAuthenticated
import com.squareup.api.ServiceCreator
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import dagger.Module
import dagger.Provides
import kotlin.jvm.JvmStatic

@Module object RolodexServiceMainModule {
  @Provides @SingleIn(AppScope::class) @RealService @JvmStatic fun provideRolodexService(
      @RetrofitAuthenticated serviceCreator: ServiceCreator
  ): RolodexService = serviceCreator.create(RolodexService::class.java)
}

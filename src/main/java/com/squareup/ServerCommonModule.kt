/*
 * Dagger module that makes ApiUrlSelector the one app-scoped RedirectUrlSelector. It also holds
 * the production API and Connect API base URLs as compile-time constants.
 */
package com.squareup

import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.http.RedirectUrlSelector
import dagger.Binds
import dagger.Module

@Module
internal abstract class ServerCommonModule {
  @Binds
  @SingleIn(AppScope::class)
  abstract fun provideRedirectUrlSelector(
    apiUrlSelector: ApiUrlSelector
  ): RedirectUrlSelector

  companion object {
    const val PRODUCTION_API_URL = "https://api.vendor.example/"
    const val PRODUCTION_CONNECT_API_URL = "https://connect.vendor.example"
  }
}

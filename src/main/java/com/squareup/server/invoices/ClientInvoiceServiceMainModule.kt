/*
 * Dagger module that binds ClientInvoiceService to the implementation the @RetrofitAuthenticated
 * ServiceCreator builds from the interface's annotations.
 */
package com.squareup.server.invoices

import com.squareup.api.RetrofitAuthenticated
import com.squareup.api.ServiceCreator
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import dagger.Module
import dagger.Provides
import kotlin.jvm.JvmStatic

@Module object ClientInvoiceServiceMainModule {
  /** One instance per app scope, built with the authenticated service creator. */
  @Provides @SingleIn(AppScope::class) @JvmStatic fun provideClientInvoiceService(
      @RetrofitAuthenticated serviceCreator: ServiceCreator
  ): ClientInvoiceService = serviceCreator.create(ClientInvoiceService::class.java)
}

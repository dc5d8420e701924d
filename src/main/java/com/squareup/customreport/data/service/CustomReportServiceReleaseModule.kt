package com.squareup.customreport.data.service

import com.squareup.api.RetrofitAuthenticated
import com.squareup.api.ServiceCreator
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import dagger.Module
import dagger.Provides

@Module object CustomReportServiceReleaseModule {
  /** Release builds talk to the reporting server through the authenticated service creator. */
  @Provides @SingleIn(AppScope::class) @JvmStatic fun provideCustomReportService(
      @RetrofitAuthenticated serviceCreator: ServiceCreator
  ): CustomReportService = serviceCreator.create(CustomReportService::class.java)
}

package com.squareup.customreport.data

import com.squareup.customreport.data.service.RemoteCustomReportStore
import dagger.Binds
import dagger.Module

/** Release wiring of the sales report's data: the real repository over the real report store. */
@Module
abstract class SalesReportDataReleaseModule {
  @Binds internal abstract fun bindSalesReportRepository(
    repository: RealSalesReportRepository
  ): SalesReportRepository

  @Binds abstract fun bindRemoteCustomReportStore(
    store: RealRemoteCustomReportStore
  ): RemoteCustomReportStore
}

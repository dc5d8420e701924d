/*
 * Dagger module for the logged-in release build. It pulls in the common logged-in module, the
 * production variants of the settings, payment and print modules, and the sales report data
 * module.
 */
package com.squareup

import com.squareup.customreport.data.SalesReportDataReleaseModule
import com.squareup.merchantimages.SingleImagePicassoFactory
import com.squareup.payment.PaymentModule
import com.squareup.print.RegisterPrintModule
import com.squareup.settings.LoggedInSettingsModule
import dagger.Binds
import dagger.Module

@Module(
    includes = [
        CommonLoggedInModule::class,
        LoggedInSettingsModule.Prod::class,
        PaymentModule.Prod::class,
        RegisterPrintModule.Prod::class,
        SalesReportDataReleaseModule::class
    ]
)
internal abstract class CommonLoggedInReleaseModule {
  /**
   * Whenever a SingleImagePicassoFactory.DownloaderFactory is injected, Dagger supplies the
   * OkHttp3DownloaderFactory instance.
   */
  @Binds abstract fun provideSingleImagePicassoDownloaderFactory(
    real: SingleImagePicassoFactory.OkHttp3DownloaderFactory
  ): SingleImagePicassoFactory.DownloaderFactory
}

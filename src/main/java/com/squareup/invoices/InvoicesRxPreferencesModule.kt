/*
 * Dagger module that provides three invoice preferences from the RxSharedPreferences qualified
 * with @LoggedInSettings. Each is stored under a fixed key and falls back to a computed default
 * when nothing is stored. A proto converter serializes one message or a list of messages.
 */
package com.squareup.invoices

import com.f2prateek.rx.preferences.Preference
import com.f2prateek.rx.preferences.RxSharedPreferences
import com.squareup.protos.client.invoice.GetMetricsResponse
import com.squareup.protos.client.invoice.InvoiceDefaults
import com.squareup.protos.client.invoice.UnitMetadataDisplayDetails
import com.squareup.protos.common.CurrencyCode
import com.squareup.settings.LoggedInSettings
import com.squareup.settings.ProtoListPreferenceConverter
import com.squareup.settings.ProtoPreferenceConverter
import com.squareup.util.Res

import dagger.Module
import dagger.Provides

import kotlin.jvm.JvmStatic

@Module
object InvoicesRxPreferencesModule {
  @Provides
  @JvmStatic
  fun provideInvoiceUnitMetadata(
    @LoggedInSettings preferences: RxSharedPreferences,
    res: Res,
    currencyCode: CurrencyCode
  ): Preference<UnitMetadataDisplayDetails> {
    // The default depends on both the resources and the currency code. The converter stores a
    // single UnitMetadataDisplayDetails message.
    return preferences.getObject(
        "invoice-unit-metadata-display-details-proto",
        defaultUnitMetadataDisplayDetails(res, currencyCode),
        ProtoPreferenceConverter(UnitMetadataDisplayDetails::class.java)
    )
  }

  @Provides
  @JvmStatic
  fun provideInvoiceMetrics(
    @LoggedInSettings preferences: RxSharedPreferences,
    currencyCode: CurrencyCode
  ): Preference<List<GetMetricsResponse.Metric>> {
    // The default metrics are built for the current currency code, and the list converter stores
    // the Metric messages.
    return preferences.getObject(
        "invoice-metrics-proto",
        defaultInvoiceMetrics(currencyCode),
        ProtoListPreferenceConverter(GetMetricsResponse.Metric::class.java)
    )
  }

  @Provides
  @JvmStatic
  fun provideInvoiceDefaultsList(
    @LoggedInSettings preferences: RxSharedPreferences,
    res: Res
  ): Preference<List<InvoiceDefaults>> {
    // The default is a one-element list holding the defaults built from the resources.
    return preferences.getObject(
        "invoice-unit-defaults-list-proto",
        listOf(defaultInvoiceDefaults(res)),
        ProtoListPreferenceConverter(InvoiceDefaults::class.java)
    )
  }
}

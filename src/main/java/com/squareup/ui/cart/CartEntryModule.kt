/*
 * A Dagger module that makes the real factory the CartEntryViewModelFactory and supplies its
 * Config. The Config uses one regular-weight dark gray style for every row kind and an identical
 * one for totals.
 */
package com.squareup.ui.cart

import android.app.Application
import com.squareup.marketfont.MarketFont.Weight
import com.squareup.sdk.reader.api.R
import dagger.Binds
import dagger.Module
import dagger.Provides

/** Binds the cart rows' factory, with the colours and weights the SDK's carts use. */
@Module
abstract class CartEntryModule {
  @Binds abstract fun bindCartEntryViewModelFactory(
    factory: RealCartEntryViewModelFactory
  ): CartEntryViewModelFactory

  @Module
  companion object {
    @JvmStatic @Provides fun provideConfig(application: Application): RealCartEntryViewModelFactory.Config {
      val text = RealCartEntryViewModelFactory.Config.Style(R.color.marin_dark_gray, Weight.REGULAR)
      val totals = RealCartEntryViewModelFactory.Config.Style(R.color.marin_dark_gray, Weight.REGULAR)
      // scaledDensity times 14 turns 14sp into pixels and follows the user's font scale; at a
      // scaledDensity of 2.0, for example, the size is 28px.
      return RealCartEntryViewModelFactory.Config(
          // Sub labels are 14sp.
          subLabelFontSize = application.resources.displayMetrics.scaledDensity * 14f,
          items = text,
          taxes = text,
          discount = text,
          tip = text,
          autoGratuity = text,
          totals = totals
      )
    }
  }
}

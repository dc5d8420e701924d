/*
 * Dagger bindings that build the pricing engine, wiring the app's clock and analytics into it, and
 * that provide a plain ItemizationDetailsLoader.
 */
package com.squareup.prices;

import com.squareup.analytics.Analytics;
import com.squareup.shared.pricing.engine.PricingEngine;
import com.squareup.shared.pricing.engine.PricingEngineImpl;
import com.squareup.shared.pricing.engine.clienthelpers.ItemizationDetailsLoader;
import com.squareup.util.Clock;

import dagger.Provides;

@dagger.Module
public abstract class PricingEngineModule {

  @Provides
  public static PricingEngine providePricingEngine(Analytics analytics, Clock clock) {
    // Adapts the app Clock to the shared catalog Clock interface by forwarding both readings
    // unchanged.
    return PricingEngineImpl.newPricingEngine(new com.squareup.shared.catalog.logging.Clock() {
      @Override
      public long getElapsedRealtime() {
        return clock.getElapsedRealtime();
      }

      @Override
      public long getUptimeMillis() {
        return clock.getUptimeMillis();
      }
    }, new RealPricingAnalytics(analytics));
  }

  @Provides
  public static ItemizationDetailsLoader provideItemizationDetailsLoader() {
    return new ItemizationDetailsLoader();
  }
}

package com.squareup.payment;

import com.squareup.BundleKey;
import com.squareup.checkout.Discount;
import com.squareup.checkout.Tax;
import com.squareup.payment.tender.RealTenderFactory;
import com.squareup.payment.tender.TenderFactory;
import com.squareup.settings.server.TipSettings;

import dagger.Binds;
import dagger.Provides;

import java.util.List;
import java.util.Map;

import shadow.com.google.gson.Gson;
import shadow.com.google.gson.reflect.TypeToken;

/**
 * The logged-in payment bindings: the keys under which the transaction keeps its order, tip
 * settings and next taxes, tax rules and discounts in the saved instance state, and the tender
 * factory. {@link Prod} is the release build's.
 */
@dagger.Module
public abstract class PaymentModule {
  @Provides static BundleKey<Order> provideOrderKey(Gson gson) {
    return BundleKey.json(gson, "order", Order.class);
  }

  @Provides static BundleKey<TipSettings> provideTipSettingsKey(Gson gson) {
    return BundleKey.json(gson, "tip-settings", TipSettings.class);
  }

  @Provides static BundleKey<Map<String, Tax>> provideNextTaxesKey(Gson gson) {
    return BundleKey.json(gson, "next-taxes", new TypeToken<Map<String, Tax>>() {}.getType());
  }

  @Provides static BundleKey<List<OrderTaxRule>> provideNextTaxRulesKey(Gson gson) {
    return BundleKey.json(gson, "next-tax-rules",
        new TypeToken<List<OrderTaxRule>>() {}.getType());
  }

  @Provides static BundleKey<Map<String, Discount>> provideNextDiscountsKey(Gson gson) {
    return BundleKey.json(gson, "next-discounts",
        new TypeToken<Map<String, Discount>>() {}.getType());
  }

  @Binds abstract TenderFactory bindTenderFactory(RealTenderFactory factory);

  @dagger.Module
  public abstract static class Prod {
  }
}

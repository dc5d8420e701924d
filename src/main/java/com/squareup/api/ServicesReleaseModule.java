/*
 * Dagger bindings that build five Retrofit 2 service interfaces. Each provider passes its
 * interface class to the ServiceCreator qualified with @RetrofitAuthenticated and returns the
 * result. The providers are static, keep no state and carry no scope annotation, so Dagger calls
 * create again each time one of these bindings is injected.
 */
package com.squareup.api;

import com.squareup.checkoutflow.installments.InstallmentsService;
import com.squareup.server.cashmanagement.CashManagementService;
import com.squareup.server.checkouts.CheckoutsService;
import com.squareup.server.felica.FelicaService;
import com.squareup.server.loyalty.LoyaltyService;

import dagger.Provides;

/**
 * The real Retrofit 2 services that have no release module of their own, made by the
 * authenticated service creator.
 */
@dagger.Module
public abstract class ServicesReleaseModule {
  /**
   * The qualifier is part of the Dagger key. Without it, this parameter would ask for an
   * unqualified ServiceCreator, which is a different binding from the authenticated one.
   */
  @Provides static CashManagementService provideCashManagementService(
      @RetrofitAuthenticated ServiceCreator serviceCreator) {
    return serviceCreator.create(CashManagementService.class);
  }

  @Provides static CheckoutsService provideCheckoutsService(
      @RetrofitAuthenticated ServiceCreator serviceCreator) {
    return serviceCreator.create(CheckoutsService.class);
  }

  @Provides static FelicaService provideFelicaService(
      @RetrofitAuthenticated ServiceCreator serviceCreator) {
    return serviceCreator.create(FelicaService.class);
  }

  @Provides static InstallmentsService provideInstallmentsService(
      @RetrofitAuthenticated ServiceCreator serviceCreator) {
    return serviceCreator.create(InstallmentsService.class);
  }

  @Provides static LoyaltyService provideLoyaltyService(
      @RetrofitAuthenticated ServiceCreator serviceCreator) {
    return serviceCreator.create(LoyaltyService.class);
  }
}

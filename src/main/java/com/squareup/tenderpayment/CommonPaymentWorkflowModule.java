/*
 * Wires the payment and buyer-checkout workflows into Dagger. The three static @Provides methods
 * read settings from the logged-in RxSharedPreferences, so those values are scoped to the
 * signed-in session. Each abstract @Binds method maps an interface that other code injects to the
 * concrete class Dagger builds in its place. Because the module is abstract, Dagger calls the
 * static providers directly and never needs an instance of the module.
 */
package com.squareup.tenderpayment;

import com.f2prateek.rx.preferences.Preference;
import com.f2prateek.rx.preferences.RxSharedPreferences;
import com.squareup.buyercheckout.BuyerCheckoutLauncher;
import com.squareup.buyercheckout.BuyerCheckoutRenderer;
import com.squareup.buyercheckout.BuyerCheckoutScreenWorkflowStarter;
import com.squareup.buyercheckout.CustomerCheckoutSettings;
import com.squareup.buyercheckout.DefaultCustomerCheckoutEnabled;
import com.squareup.buyercheckout.RealBuyerCheckoutLauncher;
import com.squareup.buyercheckout.RealBuyerCheckoutRenderer;
import com.squareup.buyercheckout.RealBuyerCheckoutScreenWorkflowStarter;
import com.squareup.buyercheckout.RealCustomerCheckoutSettings;
import com.squareup.buyercheckout.SkipCartScreenEnabled;
import com.squareup.checkoutflow.selecttender.tenderoption.TenderOptionMap;
import com.squareup.settings.LoggedInSettings;
import com.squareup.ui.seller.RealCardSellerWorkflow;
import com.squareup.ui.settings.signatureAndReceipt.DefaultChangeHudToaster;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import java.util.Set;

@Module
public abstract class CommonPaymentWorkflowModule {
  /**
   * This and the skip-cart provider both return Preference<Boolean>, so their qualifier
   * annotations are what keep Dagger from reporting a duplicate binding.
   */
  @Provides @DefaultCustomerCheckoutEnabled
  static Preference<Boolean> provideDefaultCustomerCheckoutEnabled(
      @LoggedInSettings RxSharedPreferences preferences) {
    // The key string is the stored name, so renaming it would orphan values already saved. The
    // default of true means customer checkout counts as enabled until false is written.
    return preferences.getBoolean("default-customer-checkout-enabled", true);
  }

  /**
   * No default is passed here, so what an unset key yields is up to the preferences library.
   */
  @Provides @CollectCashModalShown
  static Preference<Set<String>> provideCollectCashModalShown(
      @LoggedInSettings RxSharedPreferences preferences) {
    return preferences.getStringSet("collect-cash-modal-shown");
  }

  @Provides @SkipCartScreenEnabled
  static Preference<Boolean> provideSkipCartScreenEnabled(
      @LoggedInSettings RxSharedPreferences preferences) {
    // Unlike the customer-checkout default, this defaults to false, so the cart screen is shown
    // until the setting is turned on.
    return preferences.getBoolean("skip-cart-screen-enabled", false);
  }

  @Binds abstract CardSellerWorkflow provideCardSellerWorkflow(
      RealCardSellerWorkflow cardSellerWorkflow);

  @Binds abstract CustomerCheckoutSettings provideCustomerCheckoutSettings(
      RealCustomerCheckoutSettings customerCheckoutSettings);

  @Binds abstract BuyerCheckoutLauncher provideBuyerCheckoutLauncher(
      RealBuyerCheckoutLauncher customerCheckoutLauncher);

  @Binds abstract BuyerCheckoutRenderer provideBuyerCheckoutRenderer(
      RealBuyerCheckoutRenderer realBuyerCheckoutRenderer);

  @Binds abstract TenderOptionMap provideTenderOptionMap(
      RealTenderOptionMap tenderOptionMap);

  @Binds abstract BuyerCheckoutScreenWorkflowStarter provideBuyerCheckoutWorkflow(
      RealBuyerCheckoutScreenWorkflowStarter starter);

  @Binds abstract TenderPaymentScreenWorkflowStarter provideTenderPaymentStarter(
      RealTenderPaymentWorkflowStarter starter);

  @Binds abstract ChangeHudToaster provideChangeHudToaster(
      DefaultChangeHudToaster changeHudToaster);

  @Binds abstract PreviewSelectMethodScreenWorkflow.Starter providePreviewSelectMethodWorkflow(
      RealPreviewSelectMethodWorkflow.Starter selectMethodScreenWorkflowStarter);

  @Binds
  abstract SelectMethodScreenWorkflow.Starter provideSelectMethodWorkflow(
      RealSelectMethodWorkflow.Starter starter);

  @Binds
  abstract ManualCardEntryScreenDataHelper provideManualCardEntryScreenDataHelper(
      RealManualCardEntryScreenDataHelper realManualCardEntryScreenDataHelper);

  /**
   * Any code that injects PaymentViewFactory gets RealPaymentViewFactory through this binding.
   */
  @Binds abstract PaymentViewFactory providePaymentViewFactory(RealPaymentViewFactory factory);
}

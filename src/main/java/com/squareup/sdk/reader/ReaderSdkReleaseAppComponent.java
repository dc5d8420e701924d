package com.squareup.sdk.reader;

import com.squareup.CommonAppModuleProdWithoutServer;
import com.squareup.CommonLoggedInComponent;
import com.squareup.CommonLoggedInReleaseModule;
import com.squareup.ServerCommonModule;
import com.squareup.api.ApiValidationLoggedInComponent;
import com.squareup.cardreader.dagger.CardReaderCompleteModule;
import com.squareup.cashmanagement.CashDrawerShiftsModule;
import com.squareup.dagger.AppScope;
import com.squareup.dagger.LoggedInScope;
import com.squareup.dagger.SingleIn;
import com.squareup.http.RealDeviceInformationModule;
import com.squareup.payment.pending.PendingPayments;
import com.squareup.prices.PricingEngineModule;
import com.squareup.queue.QueueRootModule;
import com.squareup.sdk.reader.authorization.RealAuthorizationManager;
import com.squareup.server.invoices.ClientInvoiceServiceMainModule;
import com.squareup.ui.main.ReaderSdkMainActivityComponent;

import dagger.Binds;
import dagger.multibindings.IntoSet;

import javax.inject.Named;
import javax.inject.Singleton;

import shadow.mortar.Scoped;

/**
 * The app component of a release build: {@link ReaderSdkAppComponent}'s bindings over the
 * production graph. Dagger generates DaggerReaderSdkReleaseAppComponent from it, which
 * {@link com.squareup.dagger.Components#createComponent} loads by name.
 */
@Singleton
@SingleIn(AppScope.class)
@dagger.Component(modules = {
    ReaderSdkAppComponent.Module.class,
    ReaderSdkAppComponent.Real.class,
    CommonAppModuleProdWithoutServer.class,
    ServerCommonModule.class,
    RealDeviceInformationModule.class,
    CardReaderCompleteModule.class
})
public interface ReaderSdkReleaseAppComponent extends ReaderSdkAppComponent, QueueRootModule.Component {
  @Override LoggedIn loggedInComponent();

  /** The logged-in scope's component; the main activity's component is its child. */
  @SingleIn(LoggedInScope.class)
  @dagger.Subcomponent(modules = {
      CommonLoggedInReleaseModule.class,
      CashDrawerShiftsModule.class,
      PricingEngineModule.class,
      ClientInvoiceServiceMainModule.class,
      LoggedInModule.class
  })
  interface LoggedIn extends CommonLoggedInComponent, ApiValidationLoggedInComponent,
      RealAuthorizationManager.ParentComponent {
    ReaderSdkMainActivityComponent mainActivityComponent();
  }

  /** The reader SDK's logged-in bindings. */
  @dagger.Module abstract class LoggedInModule {
    /** Authorized while the logged-in scope lives: a logout ends it. */
    @Binds @IntoSet @Named("loggedInScoped")
    abstract Scoped registerAuthorizationManager(RealAuthorizationManager authorizationManager);

    /** Counts the payments not yet sent while logged in (deauthorizing waits for them). */
    @Binds @IntoSet @Named("loggedInScoped")
    abstract Scoped registerPendingPayments(PendingPayments pendingPayments);
  }
}

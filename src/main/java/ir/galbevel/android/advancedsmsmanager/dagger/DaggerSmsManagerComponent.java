/*
 * Builds the dependency graph used to inject SmsHandler. The Builder takes the required
 * SmsManagerModule, and initialize wires one provider per binding in dependency order, from the
 * context up to the view. Every provider is wrapped with DoubleCheck, so each binding is created
 * at most once per component and then reused. inject passes the handler to a members injector
 * built from the presenter and view providers.
 */
package ir.galbevel.android.advancedsmsmanager.dagger;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import ir.galbevel.android.advancedsmsmanager.SmsHandler;
import ir.galbevel.android.advancedsmsmanager.SmsHandler_MembersInjector;
import ir.galbevel.android.advancedsmsmanager.model.MySmsManager;
import ir.galbevel.android.advancedsmsmanager.model.SendSmsModel;
import ir.galbevel.android.advancedsmsmanager.presenter.SendSmsPresenter;
import ir.galbevel.android.advancedsmsmanager.view.SendSmsView;

import javax.inject.Provider;

public final class DaggerSmsManagerComponent implements SmsManagerComponent {
  private Provider<Context> provideContextProvider;

  private Provider<MySmsManager> providesMySmsManagerProvider;

  private Provider<SendSmsModel> providesSendSmsModelProvider;

  private Provider<SendSmsPresenter> providesSendSmsPresenterProvider;

  private Provider<SendSmsView> providesSendSmsViewProvider;

  private MembersInjector<SmsHandler> smsHandlerMembersInjector;

  private DaggerSmsManagerComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because each provider is passed to a later factory and must be assigned before
   * that. For example, the presenter factory needs both the model and context providers already
   * set.
   */
  private void initialize(final Builder builder) {
    this.provideContextProvider =
        DoubleCheck.provider(SmsManagerModule_ProvideContextFactory.create(builder.smsManagerModule));

    this.providesMySmsManagerProvider =
        DoubleCheck.provider(
            SmsManagerModule_ProvidesMySmsManagerFactory.create(
                builder.smsManagerModule, provideContextProvider));

    this.providesSendSmsModelProvider =
        DoubleCheck.provider(
            SmsManagerModule_ProvidesSendSmsModelFactory.create(
                builder.smsManagerModule, providesMySmsManagerProvider));

    // The presenter receives the shared context as well as the model. The same cached presenter is
    // then given both to the view factory and to the SmsHandler injector.
    this.providesSendSmsPresenterProvider =
        DoubleCheck.provider(
            SmsManagerModule_ProvidesSendSmsPresenterFactory.create(
                builder.smsManagerModule, providesSendSmsModelProvider, provideContextProvider));

    this.providesSendSmsViewProvider =
        DoubleCheck.provider(
            SmsManagerModule_ProvidesSendSmsViewFactory.create(
                builder.smsManagerModule, providesSendSmsPresenterProvider));

    // The injector itself is not wrapped, but its providers are. Repeated inject calls on one
    // component therefore hand every handler the same presenter and view.
    this.smsHandlerMembersInjector =
        SmsHandler_MembersInjector.create(providesSendSmsPresenterProvider, providesSendSmsViewProvider);
  }

  @Override
  public void inject(SmsHandler smsHandler) {
    smsHandlerMembersInjector.injectMembers(smsHandler);
  }

  public static final class Builder {
    private SmsManagerModule smsManagerModule;

    private Builder() {}

    public SmsManagerComponent build() {
      // The module is checked when build is called rather than at first use, since every factory
      // in initialize reads it.
      if (smsManagerModule == null) {
        throw new IllegalStateException(SmsManagerModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerSmsManagerComponent(this);
    }

    public Builder smsManagerModule(SmsManagerModule smsManagerModule) {
      // A null module is rejected at once, when it is passed in.
      this.smsManagerModule = Preconditions.checkNotNull(smsManagerModule);
      return this;
    }
  }
}

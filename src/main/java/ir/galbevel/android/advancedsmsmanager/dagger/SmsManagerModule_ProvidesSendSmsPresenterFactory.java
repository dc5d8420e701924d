/*
 * Supplies a SendSmsPresenter on each get by taking a SendSmsModel and a Context from their
 * providers and passing both to SmsManagerModule.providesSendSmsPresenter. The model argument goes
 * first and the context second. Nothing is cached here, so each get asks both providers again.
 */
package ir.galbevel.android.advancedsmsmanager.dagger;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.galbevel.android.advancedsmsmanager.model.SendSmsModel;
import ir.galbevel.android.advancedsmsmanager.presenter.SendSmsPresenter;

import javax.inject.Provider;

public final class SmsManagerModule_ProvidesSendSmsPresenterFactory implements Factory<SendSmsPresenter> {
  private final SmsManagerModule module;

  private final Provider<SendSmsModel> modelProvider;

  private final Provider<Context> contextProvider;

  public SmsManagerModule_ProvidesSendSmsPresenterFactory(
      SmsManagerModule module, Provider<SendSmsModel> modelProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SendSmsPresenter get() {
    // A null result from the module is rejected with a NullPointerException carrying the message
    // below.
    return Preconditions.checkNotNull(
        module.providesSendSmsPresenter(modelProvider.get(), contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that does the same as the constructor but returns the Factory interface
   * type.
   */
  public static Factory<SendSmsPresenter> create(
      SmsManagerModule module, Provider<SendSmsModel> modelProvider, Provider<Context> contextProvider) {
    return new SmsManagerModule_ProvidesSendSmsPresenterFactory(module, modelProvider, contextProvider);
  }
}

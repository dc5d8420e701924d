/*
 * Supplies a SendSmsView on each get by taking a SendSmsPresenter from its provider and passing it
 * to SmsManagerModule.providesSendSmsView. With the model and presenter factories, this forms the
 * chain MySmsManager → model → presenter → view.
 */
package ir.galbevel.android.advancedsmsmanager.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.galbevel.android.advancedsmsmanager.presenter.SendSmsPresenter;
import ir.galbevel.android.advancedsmsmanager.view.SendSmsView;

import javax.inject.Provider;

public final class SmsManagerModule_ProvidesSendSmsViewFactory implements Factory<SendSmsView> {
  private final SmsManagerModule module;

  private final Provider<SendSmsPresenter> presenterProvider;

  public SmsManagerModule_ProvidesSendSmsViewFactory(
      SmsManagerModule module, Provider<SendSmsPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public SendSmsView get() {
    // If the module returns null, a NullPointerException with this message is thrown.
    return Preconditions.checkNotNull(
        module.providesSendSmsView(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SendSmsView> create(
      SmsManagerModule module, Provider<SendSmsPresenter> presenterProvider) {
    return new SmsManagerModule_ProvidesSendSmsViewFactory(module, presenterProvider);
  }
}

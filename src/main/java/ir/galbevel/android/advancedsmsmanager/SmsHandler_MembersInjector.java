/*
 * Fills the presenter and view fields of an SmsHandler from two providers. injectMembers sets both
 * fields, while the static helpers set one field each. Every call takes a value from the
 * provider's get(), so whether handlers share instances depends on how the providers were built.
 */
package ir.galbevel.android.advancedsmsmanager;

import dagger.MembersInjector;

import ir.galbevel.android.advancedsmsmanager.presenter.SendSmsPresenter;
import ir.galbevel.android.advancedsmsmanager.view.SendSmsView;

import javax.inject.Provider;

public final class SmsHandler_MembersInjector implements MembersInjector<SmsHandler> {
  private final Provider<SendSmsPresenter> presenterProvider;

  private final Provider<SendSmsView> viewProvider;

  public SmsHandler_MembersInjector(
      Provider<SendSmsPresenter> presenterProvider, Provider<SendSmsView> viewProvider) {
    this.presenterProvider = presenterProvider;
    this.viewProvider = viewProvider;
  }

  public static MembersInjector<SmsHandler> create(
      Provider<SendSmsPresenter> presenterProvider, Provider<SendSmsView> viewProvider) {
    return new SmsHandler_MembersInjector(presenterProvider, viewProvider);
  }

  @Override
  public void injectMembers(SmsHandler instance) {
    // A null target is rejected before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is fetched before the view. With the component's providers, the view's factory
    // is built on the presenter provider.
    instance.presenter = presenterProvider.get();
    instance.view = viewProvider.get();
  }

  public static void injectPresenter(
      SmsHandler instance, Provider<SendSmsPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectView(SmsHandler instance, Provider<SendSmsView> viewProvider) {
    instance.view = viewProvider.get();
  }
}

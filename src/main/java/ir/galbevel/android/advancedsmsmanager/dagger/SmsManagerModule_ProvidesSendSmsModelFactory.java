/*
 * Supplies a SendSmsModel on each get by taking a MySmsManager from its provider and passing it to
 * SmsManagerModule.providesSendSmsModel. The module and provider are fixed once, through the
 * constructor or create. The factory keeps no result of its own, so every get calls the provider
 * and the module again.
 */
package ir.galbevel.android.advancedsmsmanager.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.galbevel.android.advancedsmsmanager.model.MySmsManager;
import ir.galbevel.android.advancedsmsmanager.model.SendSmsModel;

import javax.inject.Provider;

public final class SmsManagerModule_ProvidesSendSmsModelFactory implements Factory<SendSmsModel> {
  private final SmsManagerModule module;

  private final Provider<MySmsManager> smsManagerProvider;

  public SmsManagerModule_ProvidesSendSmsModelFactory(
      SmsManagerModule module, Provider<MySmsManager> smsManagerProvider) {
    this.module = module;
    this.smsManagerProvider = smsManagerProvider;
  }

  @Override
  public SendSmsModel get() {
    // If the module returns null, a NullPointerException with the message below is thrown, so a
    // caller never receives null.
    return Preconditions.checkNotNull(
        module.providesSendSmsModel(smsManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SendSmsModel> create(
      SmsManagerModule module, Provider<MySmsManager> smsManagerProvider) {
    return new SmsManagerModule_ProvidesSendSmsModelFactory(module, smsManagerProvider);
  }
}

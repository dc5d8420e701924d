package ir.galbevel.android.advancedsmsmanager.dagger;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.galbevel.android.advancedsmsmanager.model.MySmsManager;

import javax.inject.Provider;

public final class SmsManagerModule_ProvidesMySmsManagerFactory implements Factory<MySmsManager> {
  private final SmsManagerModule module;

  private final Provider<Context> contextProvider;

  public SmsManagerModule_ProvidesMySmsManagerFactory(
      SmsManagerModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public MySmsManager get() {
    return Preconditions.checkNotNull(
        module.providesMySmsManager(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MySmsManager> create(
      SmsManagerModule module, Provider<Context> contextProvider) {
    return new SmsManagerModule_ProvidesMySmsManagerFactory(module, contextProvider);
  }
}

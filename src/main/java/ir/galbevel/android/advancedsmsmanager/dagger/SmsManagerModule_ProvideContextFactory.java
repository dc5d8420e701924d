package ir.galbevel.android.advancedsmsmanager.dagger;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SmsManagerModule_ProvideContextFactory implements Factory<Context> {
  private final SmsManagerModule module;

  public SmsManagerModule_ProvideContextFactory(SmsManagerModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return Preconditions.checkNotNull(
        module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(SmsManagerModule module) {
    return new SmsManagerModule_ProvideContextFactory(module);
  }
}

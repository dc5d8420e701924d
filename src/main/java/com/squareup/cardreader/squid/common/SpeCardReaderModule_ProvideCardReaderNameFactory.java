/*
 * Dagger factory that hands out one shared stateless instance and delegates each get to
 * SpeCardReaderModule.provideCardReaderName, which returns null, so get always yields null.
 */
package com.squareup.cardreader.squid.common;

import dagger.internal.Factory;

/**
 * A {@link dagger.internal.Factory} for {@link SpeCardReaderModule#provideCardReaderName()}.
 */
public final class SpeCardReaderModule_ProvideCardReaderNameFactory implements Factory<String> {
  private static final SpeCardReaderModule_ProvideCardReaderNameFactory INSTANCE
      = new SpeCardReaderModule_ProvideCardReaderNameFactory();

  @Override
  public String get() {
    return provideCardReaderName();
  }

  public static SpeCardReaderModule_ProvideCardReaderNameFactory create() {
    return INSTANCE;
  }

  public static String provideCardReaderName() {
    return SpeCardReaderModule.provideCardReaderName();
  }
}

/*
 * Dagger factory that hands out one shared stateless instance and delegates each get to
 * SpeCardReaderModule.provideCardReaderAddress, which returns null, so get always yields null.
 */
package com.squareup.cardreader.squid.common;

import dagger.internal.Factory;

/**
 * A {@link dagger.internal.Factory} for {@link SpeCardReaderModule#provideCardReaderAddress()}.
 */
public final class SpeCardReaderModule_ProvideCardReaderAddressFactory
    implements Factory<String> {
  private static final SpeCardReaderModule_ProvideCardReaderAddressFactory INSTANCE
      = new SpeCardReaderModule_ProvideCardReaderAddressFactory();

  @Override
  public String get() {
    return provideCardReaderAddress();
  }

  public static SpeCardReaderModule_ProvideCardReaderAddressFactory create() {
    return INSTANCE;
  }

  public static String provideCardReaderAddress() {
    return SpeCardReaderModule.provideCardReaderAddress();
  }
}

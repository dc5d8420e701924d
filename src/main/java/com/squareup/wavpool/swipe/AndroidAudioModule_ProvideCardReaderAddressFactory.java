/*
 * Dagger factory for the cardReaderAddress string; it holds no state, so create() returns one
 * shared instance and get() delegates to the module's static method, which returns null.
 */
package com.squareup.wavpool.swipe;

import dagger.internal.Factory;

public final class AndroidAudioModule_ProvideCardReaderAddressFactory implements Factory<String> {
  @Override
  public String get() {
    return provideCardReaderAddress();
  }

  private static final AndroidAudioModule_ProvideCardReaderAddressFactory INSTANCE =
      new AndroidAudioModule_ProvideCardReaderAddressFactory();

  public static AndroidAudioModule_ProvideCardReaderAddressFactory create() {
    return INSTANCE;
  }

  public static String provideCardReaderAddress() {
    return AndroidAudioModule.provideCardReaderAddress();
  }
}

/*
 * Stateless Dagger factory for the cardReaderName string: create() hands back one shared instance,
 * and get() forwards to the module's static provider, which returns null.
 */
package com.squareup.wavpool.swipe;

import dagger.internal.Factory;

public final class AndroidAudioModule_ProvideCardReaderNameFactory implements Factory<String> {
  @Override
  public String get() {
    return provideCardReaderName();
  }

  private static final AndroidAudioModule_ProvideCardReaderNameFactory INSTANCE =
      new AndroidAudioModule_ProvideCardReaderNameFactory();

  public static AndroidAudioModule_ProvideCardReaderNameFactory create() {
    return INSTANCE;
  }

  public static String provideCardReaderName() {
    return AndroidAudioModule.provideCardReaderName();
  }
}

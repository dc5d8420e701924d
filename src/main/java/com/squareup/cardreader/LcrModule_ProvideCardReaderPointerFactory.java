/*
 * Implements the Factory for the CardReaderPointer binding. get() pulls a CardReaderFeature from
 * the held provider on every call and passes it to LcrModule.provideCardReaderPointer, so no
 * pointer is cached. The static create and proxy methods build the factory or call the module
 * method directly.
 */
package com.squareup.cardreader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LcrModule_ProvideCardReaderPointerFactory implements Factory<CardReaderPointer> {
  private final Provider<CardReaderFeature> serviceProvider;

  public LcrModule_ProvideCardReaderPointerFactory(Provider<CardReaderFeature> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public CardReaderPointer get() {
    return provideCardReaderPointer(serviceProvider.get());
  }

  public static LcrModule_ProvideCardReaderPointerFactory create(Provider<CardReaderFeature> serviceProvider) {
    return new LcrModule_ProvideCardReaderPointerFactory(serviceProvider);
  }

  /** Proxies {@link LcrModule#provideCardReaderPointer(CardReaderFeature)}. */
  public static CardReaderPointer provideCardReaderPointer(CardReaderFeature service) {
    return LcrModule.provideCardReaderPointer(service);
  }
}

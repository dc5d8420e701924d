/*
 * Supplies AudioBackend.Session on demand by taking the backend from its provider and delegating
 * to AudioModule.provideAudioBackendSession.
 */
package com.squareup.wavpool.swipe;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AudioModule_ProvideAudioBackendSessionFactory implements Factory<AudioBackend.Session> {
  private final Provider<AudioBackend> audioBackendProvider;

  public AudioModule_ProvideAudioBackendSessionFactory(Provider<AudioBackend> audioBackendProvider) {
    this.audioBackendProvider = audioBackendProvider;
  }

  @Override
  public AudioBackend.Session get() {
    // The backend is resolved at every call and nothing is cached here.
    return provideAudioBackendSession(audioBackendProvider.get());
  }

  public static AudioModule_ProvideAudioBackendSessionFactory create(
      Provider<AudioBackend> audioBackendProvider) {
    return new AudioModule_ProvideAudioBackendSessionFactory(audioBackendProvider);
  }

  public static AudioBackend.Session provideAudioBackendSession(AudioBackend audioBackend) {
    return AudioModule.provideAudioBackendSession(audioBackend);
  }
}

package com.squareup.securetouch;

import dagger.Module;
import dagger.Provides;

/** For apps without secure touch: the feature is {@link NoSecureTouchFeature}. */
@Module
public abstract class NoSecureTouchFeatureModule {
  @Provides static SecureTouchFeature provideSecureTouchFeature() {
    return NoSecureTouchFeature.INSTANCE;
  }
}

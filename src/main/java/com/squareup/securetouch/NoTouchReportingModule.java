package com.squareup.securetouch;

import dagger.Module;
import dagger.Provides;

/** For apps without secure touch: touch reporting is {@link NoTouchReporting}. */
@Module
public abstract class NoTouchReportingModule {
  @Provides static TouchReporting provideTouchReporting() {
    return NoTouchReporting.INSTANCE;
  }
}

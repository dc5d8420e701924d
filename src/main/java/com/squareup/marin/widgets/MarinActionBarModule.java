package com.squareup.marin.widgets;

import dagger.Module;
import dagger.Provides;

/** Gives a screen's component the {@link MarinActionBar} its action bar view shows. */
@Module
public final class MarinActionBarModule {
  @Provides static MarinActionBar provideMarinActionBar() {
    return new MarinActionBar();
  }
}

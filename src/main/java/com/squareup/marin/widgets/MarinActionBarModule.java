package com.squareup.marin.widgets;

import dagger.Module;
import dagger.Provides;
import javax.inject.Scope;

/** Gives a screen's component the {@link MarinActionBar} its action bar view shows. */
@Module
public final class MarinActionBarModule {
  @Provides @SharedScope static MarinActionBar provideMarinActionBar() {
    return new MarinActionBar();
  }

  @Scope
  public @interface SharedScope {
  }
}

package com.squareup.singlesignon;

import dagger.Provides;

/** For builds without single sign-on between apps: the session is this app's alone. */
@dagger.Module
public abstract class NoSingleSignOnModule {
  @Provides static SingleSignOn provideSingleSignOn() {
    return SingleSignOn.NoSingleSignOn.INSTANCE;
  }
}

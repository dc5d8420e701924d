package com.squareup;

/** The User-Agent bindings every build shares. */
@dagger.Module
public abstract class CommonUserAgentModule {
}

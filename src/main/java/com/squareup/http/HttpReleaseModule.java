package com.squareup.http;

/** The HTTP bindings of release builds. */
@dagger.Module(includes = HttpModule.class)
public abstract class HttpReleaseModule {
}

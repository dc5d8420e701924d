package com.squareup.http;

/** The HTTP bindings of release builds. */
@dagger.Module
public abstract class HttpReleaseModule {
}

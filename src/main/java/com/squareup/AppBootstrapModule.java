package com.squareup;

/** The bindings the app needs before anything else starts. */
@dagger.Module
public abstract class AppBootstrapModule {
}

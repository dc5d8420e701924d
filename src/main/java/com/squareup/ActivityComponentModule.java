package com.squareup;

/** The app component's bindings for the activity components it builds. */
@dagger.Module
public abstract class ActivityComponentModule {
}

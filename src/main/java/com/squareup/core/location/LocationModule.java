package com.squareup.core.location;

/** The device location bindings. */
@dagger.Module
public abstract class LocationModule {
}

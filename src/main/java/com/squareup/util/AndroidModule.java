package com.squareup.util;

/** Bindings of the Android platform's services. */
@dagger.Module
public abstract class AndroidModule {
}

package com.squareup.anrchaperone;

/** The bindings of the watchdog that reports a main thread that stops answering. */
@dagger.Module
public abstract class AnrChaperoneModule {
}

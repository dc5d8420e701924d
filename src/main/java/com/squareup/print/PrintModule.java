package com.squareup.print;

/** The logged-in bindings for printing. */
@dagger.Module
public abstract class PrintModule {
}

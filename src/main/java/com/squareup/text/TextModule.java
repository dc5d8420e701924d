package com.squareup.text;

/** The text formatting bindings. */
@dagger.Module
public abstract class TextModule {
}

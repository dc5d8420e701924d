package com.squareup.money;

/** The money formatting bindings of the app scope. */
@dagger.Module
public abstract class MoneyModule {
}

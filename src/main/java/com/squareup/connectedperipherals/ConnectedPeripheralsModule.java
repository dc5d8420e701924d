package com.squareup.connectedperipherals;

/** The logged-in bindings for logging which peripherals are connected. */
@dagger.Module
public abstract class ConnectedPeripheralsModule {
}

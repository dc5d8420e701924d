package com.squareup.cardreader.dipper;

/** The app's bindings for updating a reader's firmware. */
@dagger.Module
public abstract class FirmwareUpdateModule {
}

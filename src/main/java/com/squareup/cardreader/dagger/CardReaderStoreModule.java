package com.squareup.cardreader.dagger;

/** The app's bindings for the store of known card readers. */
@dagger.Module
public abstract class CardReaderStoreModule {
}

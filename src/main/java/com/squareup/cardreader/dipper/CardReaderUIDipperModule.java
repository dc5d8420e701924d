package com.squareup.cardreader.dipper;

/** The main activity's card reader UI bindings for dipping readers. */
@dagger.Module
public abstract class CardReaderUIDipperModule {
}

package com.squareup.cardreader;

/** The bindings of a card reader that is reached remotely (through another device) rather than attached. */
@dagger.Module
public abstract class RemoteCardReaderModule {
}

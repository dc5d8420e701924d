package com.squareup.cardreader;

/**
 * The basis of the graph of a reader attached to this device (Bluetooth or audio), as against a
 * {@link RemoteCardReaderModule} reader. The transport modules that include it add their own
 * backend, connection type and graph initializer.
 */
@dagger.Module
public abstract class LocalCardReaderModule {
}

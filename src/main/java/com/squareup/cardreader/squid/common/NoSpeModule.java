package com.squareup.cardreader.squid.common;

import dagger.Module;

/**
 * For devices without a built-in secure processor: the app graph gets none of the
 * {@link SpeCardReaderModule} bindings, and nothing in its place.
 */
@Module
public abstract class NoSpeModule {
}

package com.squareup.wavpool.swipe;

/** The audio reader's bindings for decoding swipes off the recording thread. */
@dagger.Module
public abstract class AsyncDecoderModule {
}

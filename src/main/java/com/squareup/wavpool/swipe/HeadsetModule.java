package com.squareup.wavpool.swipe;

/** The app's bindings for the headset jack that audio readers plug into. */
@dagger.Module
public abstract class HeadsetModule {
}

package com.squareup.server;

/**
 * The release build's additions to the rest adapters of RestAdapterCommonModule: none (a debug
 * build would add request logging here).
 */
@dagger.Module
public abstract class RestAdapterReleaseModule {
}

package com.squareup.server.address;

/**
 * The release build's address services. No code of this build looks addresses up on the server,
 * so the module binds nothing.
 */
@dagger.Module
public abstract class AddressServiceReleaseModule {
}

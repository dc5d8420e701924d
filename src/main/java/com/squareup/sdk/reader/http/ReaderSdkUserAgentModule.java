package com.squareup.sdk.reader.http;

import com.squareup.http.useragent.UserAgentModule;

import dagger.Module;

/**
 * Reader SDK's user agent: the common one (UserAgentModule), whose identifier and version name
 * the app component provides for Reader SDK.
 */
@Module(includes = UserAgentModule.class)
public abstract class ReaderSdkUserAgentModule {
}

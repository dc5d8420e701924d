package com.squareup.sdk.reader.http;

import com.squareup.http.useragent.ReaderSdkBucketBinIdProvider;
import com.squareup.http.useragent.UserAgentModule;

import dagger.Module;
import dagger.Provides;

/**
 * Reader SDK's user agent: the common one (UserAgentModule), whose identifier and version name
 * the app component provides for Reader SDK.
 */
@Module(includes = UserAgentModule.class)
public abstract class ReaderSdkUserAgentModule {
  /** This build is put in no experiment bucket, so the User-Agent names no bucket bin. */
  @Provides static ReaderSdkBucketBinIdProvider provideReaderSdkBucketBinIdProvider() {
    return () -> null;
  }
}

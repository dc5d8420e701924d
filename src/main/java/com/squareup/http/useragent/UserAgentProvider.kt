/*
 * Builds one user agent string by passing the injected ids, version names, device information, git
 * sha string resource, bucket bin id and discovered environment into UserAgentBuilder, formatted
 * with the injected locale.
 */
package com.squareup.http.useragent

import android.app.Application
import com.squareup.api.util.EnvironmentDiscovery
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.http.DeviceInformation
import com.squareup.http.UserAgentBuilder
import com.squareup.sdk.reader.api.R
import com.squareup.util.PosSdkVersionName
import com.squareup.util.ProductVersionName
import java.util.Locale
import javax.inject.Inject

/**
 * SingleIn(AppScope) shares one instance within that scope, so the string below is built at most
 * once there.
 */
@SingleIn(AppScope::class)
class UserAgentProvider @Inject constructor(
  private val application: Application,
  @UserAgentId private val userAgentId: String,
  @PosSdkVersionName private val versionName: String,
  @ProductVersionName private val productVersionName: String,
  private val readerSdkBucketBinIdProvider: ReaderSdkBucketBinIdProvider,
  private val environmentDiscovery: EnvironmentDiscovery,
  private val locale: Locale,
  @DeviceInformation private val deviceInformation: String,
) {
  /**
   * Built on first read, so the resource lookup and provider calls happen then rather than at
   * injection; later reads return the cached string.
   */
  val userAgentString: String by lazy {
    UserAgentBuilder()
        .userAgentId(userAgentId)
        .productVersionName(productVersionName)
        .posSdkVersionName(versionName)
        .buildSha(application.getString(R.string.git_sha))
        .readerSdkBucketBinId(readerSdkBucketBinIdProvider.getBucketBinId())
        .environment(environmentDiscovery.getEnvironment())
        .deviceInformation(deviceInformation)
        .build(locale)
  }
}

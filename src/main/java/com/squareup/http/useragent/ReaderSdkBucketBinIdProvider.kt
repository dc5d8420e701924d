package com.squareup.http.useragent

/** The experiment bucket bin the Reader SDK build was put in, for the User-Agent header. */
interface ReaderSdkBucketBinIdProvider {
  fun getBucketBinId(): String?
}

package com.squareup.http;

import android.os.Build;
import java.util.Locale;

/**
 * Builds the User-Agent header the SDK sends: the app's id and version, then in parentheses the
 * device, the Android release and the locale, then the SDK's version, build, environment and
 * bucket bin, each only when set.
 */
public class UserAgentBuilder {
  /** What a real device says of itself: its maker and model. */
  public static final String REAL_DEVICE_INFORMATION = Build.MANUFACTURER + " " + Build.MODEL;

  private String userAgentId;
  private String productVersionName;
  private String posSdkVersionName;
  private String buildSha;
  private String readerSdkBucketBinId;
  private Object environment;
  private String deviceInformation;

  public UserAgentBuilder userAgentId(String userAgentId) {
    this.userAgentId = userAgentId;
    return this;
  }

  public UserAgentBuilder productVersionName(String productVersionName) {
    this.productVersionName = productVersionName;
    return this;
  }

  public UserAgentBuilder posSdkVersionName(String posSdkVersionName) {
    this.posSdkVersionName = posSdkVersionName;
    return this;
  }

  public UserAgentBuilder buildSha(String buildSha) {
    this.buildSha = buildSha;
    return this;
  }

  public UserAgentBuilder readerSdkBucketBinId(String readerSdkBucketBinId) {
    this.readerSdkBucketBinId = readerSdkBucketBinId;
    return this;
  }

  /** The server environment; written by its string form. */
  public UserAgentBuilder environment(Object environment) {
    this.environment = environment;
    return this;
  }

  public UserAgentBuilder deviceInformation(String deviceInformation) {
    this.deviceInformation = deviceInformation;
    return this;
  }

  public String build(Locale locale) {
    StringBuilder agent = new StringBuilder();
    agent.append(userAgentId);
    if (productVersionName != null) agent.append('/').append(productVersionName);
    agent.append(" (");
    if (deviceInformation != null) agent.append(deviceInformation).append("; ");
    agent.append("Android ").append(Build.VERSION.RELEASE).append("; ").append(locale).append(')');
    appendPart(agent, "PosSdk", posSdkVersionName);
    appendPart(agent, "Build", buildSha);
    appendPart(agent, "Environment", environment == null ? null : environment.toString());
    appendPart(agent, "BucketBin", readerSdkBucketBinId);
    return agent.toString();
  }

  private static void appendPart(StringBuilder agent, String name, String value) {
    if (value != null && !value.isEmpty()) agent.append(' ').append(name).append('/').append(value);
  }
}

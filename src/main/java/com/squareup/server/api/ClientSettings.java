package com.squareup.server.api;

import java.util.List;

/**
 * What the server knows of an app that calls the point of sale through its API: the Android
 * packages (with their signing-certificate fingerprints) and the web callback URLs it registered.
 * Read from JSON, so the fields keep the server's names.
 */
public class ClientSettings {
  public final CommerceApi commerce_api;

  public ClientSettings(CommerceApi commerceApi) {
    this.commerce_api = commerceApi;
  }

  public static class CommerceApi {
    public final List<AndroidPackage> android_packages;
    public final List<String> web_callback_url_bases;

    public CommerceApi(List<AndroidPackage> androidPackages, List<String> webCallbackUrlBases) {
      this.android_packages = androidPackages;
      this.web_callback_url_bases = webCallbackUrlBases;
    }
  }

  public static class AndroidPackage {
    public final String package_name;
    /** SHA-1 fingerprints of the certificates the package may be signed with. */
    public final List<String> fingerprints;

    public AndroidPackage(String packageName, List<String> fingerprints) {
      this.package_name = packageName;
      this.fingerprints = fingerprints;
    }
  }
}

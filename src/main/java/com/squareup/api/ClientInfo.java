package com.squareup.api;

/**
 * Who sent an API request: the client id it names, and either the calling Android package or,
 * for a web request, the callback URI the answer goes back to.
 */
public class ClientInfo {
  public final String clientId;
  public final String packageName;
  public final String webCallbackUri;
  public final boolean isWebRequest;

  public ClientInfo(String clientId, String packageName, String webCallbackUri,
      boolean isWebRequest) {
    this.clientId = clientId;
    this.packageName = packageName;
    this.webCallbackUri = webCallbackUri;
    this.isWebRequest = isWebRequest;
  }
}

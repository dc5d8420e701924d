package com.squareup.api.util;

import com.squareup.http.Server;
import java.net.URI;
import java.util.Locale;
import javax.inject.Inject;

/**
 * Tells which server environment the SDK talks to, from the host of the server's base URL. The
 * user agent names it, so the server can tell production traffic from the rest.
 */
public class EnvironmentDiscovery {

  public enum Environment {
    PRODUCTION,
    STAGING,
    DEVELOPMENT
  }

  private final Server server;

  @Inject public EnvironmentDiscovery(Server server) {
    this.server = server;
  }

  public Environment getEnvironment() {
    String host = URI.create(server.getUrl()).getHost();
    if (host == null) return Environment.DEVELOPMENT;
    host = host.toLowerCase(Locale.US);
    if (host.equals("localhost") || host.startsWith("127.") || host.startsWith("10.")
        || host.startsWith("192.168.") || host.endsWith(".local")) {
      return Environment.DEVELOPMENT;
    }
    if (host.contains("staging")) return Environment.STAGING;
    return Environment.PRODUCTION;
  }
}

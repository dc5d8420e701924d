/*
 * Value type that pairs a client id with a server id, either of which may be null, and serves as
 * the map key for quantities throughout the pricing search; equality and hash cover both fields.
 */
package com.squareup.shared.pricing.models;

import java.util.Objects;

public class ClientServerIds {
  private String clientId;

  private String serverId;

  public ClientServerIds(String clientId, String serverId) {
    this.clientId = clientId;
    this.serverId = serverId;
  }

  public String getClientId() {
    return this.clientId;
  }

  public String getServerId() {
    return this.serverId;
  }

  @Override
  public String toString() {
    // Each present field gets a leading separator, and the first two characters are then replaced
    // by the opening. So clientId a alone gives IdPair{clientId=a}, and both null gives IdPair{}.
    final StringBuilder sb = new StringBuilder();
    if (clientId != null) {
      sb.append(", clientId=");
      sb.append(clientId);
    }
    if (serverId != null) {
      sb.append(", serverId=");
      sb.append(serverId);
    }
    return sb.replace(0, 2, "IdPair{").append('}').toString();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    ClientServerIds ids = (ClientServerIds) o;
    return Objects.equals(clientId, ids.clientId) &&
            Objects.equals(serverId, ids.serverId);
  }

  @Override
  public int hashCode() {
    return Objects.hash(clientId, serverId);
  }

  // Provides a fluent api to construct ClientServerIds objects
  public static class Builder {
    String clientId;
    String serverId;

    public Builder clientId(String value) {
      this.clientId = value;
      return this;
    }

    public Builder serverId(String value) {
      this.serverId = value;
      return this;
    }

    /**
     * Fields never set stay null.
     */
    public ClientServerIds build() {
      return new ClientServerIds(clientId, serverId);
    }
  }
}

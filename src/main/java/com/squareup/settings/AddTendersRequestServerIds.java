package com.squareup.settings;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The server ids that an add-tenders request of a locally completed bill got back, by the client
 * id of each tender, kept (as JSON) so that a retried task sends the ids the server already gave
 * instead of adding the tenders twice.
 */
public final class AddTendersRequestServerIds {
  public final String billServerId;
  public final Map<String, String> tenderServerIdsByClientId;

  public AddTendersRequestServerIds(String billServerId,
      Map<String, String> tenderServerIdsByClientId) {
    this.billServerId = billServerId;
    this.tenderServerIdsByClientId =
        Collections.unmodifiableMap(new LinkedHashMap<>(tenderServerIdsByClientId));
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof AddTendersRequestServerIds)) return false;
    AddTendersRequestServerIds that = (AddTendersRequestServerIds) o;
    return java.util.Objects.equals(billServerId, that.billServerId)
        && java.util.Objects.equals(tenderServerIdsByClientId, that.tenderServerIdsByClientId);
  }

  @Override public int hashCode() {
    return java.util.Objects.hash(billServerId, tenderServerIdsByClientId);
  }

  @Override public String toString() {
    return "AddTendersRequestServerIds{" + billServerId + ", " + tenderServerIdsByClientId + "}";
  }
}

package com.squareup.eventstream.v2;

/**
 * An event for the second event stream. Subclasses' fields are sent as the event's properties,
 * under the catalog named here.
 */
public abstract class AppEvent {
  private final transient String catalogName;

  protected AppEvent(String catalogName) {
    if (catalogName == null) throw new NullPointerException("catalogName");
    this.catalogName = catalogName;
  }

  public String getCatalogName() {
    return catalogName;
  }
}

/*
 * An immutable holder of a ticket template's id, name and ticket group id; the constructor checks
 * nothing, so any of the three may be null.
 */
package com.squareup.shared.catalog.models;

/** A predefined open-ticket name offered within a ticket group. */
public class CatalogTicketTemplate {
  private final String id;
  private final String name;
  private final String ticketGroupId;

  public CatalogTicketTemplate(String id, String name, String ticketGroupId) {
    this.id = id;
    this.name = name;
    this.ticketGroupId = ticketGroupId;
  }

  public String getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  public String getTicketGroupId() {
    return ticketGroupId;
  }
}

package com.squareup.checkout.util;

import com.squareup.checkout.CartItem;
import com.squareup.checkout.Discount;
import com.squareup.protos.client.CreatorDetails;
import com.squareup.protos.client.Employee;
import com.squareup.protos.client.IdPair;
import com.squareup.protos.client.bills.Itemization;
import java.util.Arrays;
import java.util.Date;
import java.util.UUID;

/**
 * The events of a cart line's history (created, comped, uncomped, voided, split, deleted), each
 * stamped now with a fresh id and the employee responsible (who may be unknown).
 */
public final class ItemizationEvents {

  public static Itemization.Event creationEvent(Employee employee) {
    return event(Itemization.Event.EventType.CREATION, employee).build();
  }

  public static Itemization.Event compEvent(Employee employee, Discount comp) {
    return event(Itemization.Event.EventType.COMP, employee).reason(comp.name).build();
  }

  public static Itemization.Event uncompEvent(Employee employee) {
    return event(Itemization.Event.EventType.UNCOMP, employee).build();
  }

  public static Itemization.Event voidEvent(Employee employee, String reason) {
    return event(Itemization.Event.EventType.VOID, employee).reason(reason).build();
  }

  public static Itemization.Event deleteEvent(Employee employee) {
    return event(Itemization.Event.EventType.DELETE, employee).build();
  }

  /** The line was split into the two given lines, on the given ticket. */
  public static Itemization.Event splitEvent(Employee employee, CartItem first, CartItem second,
      String ticketId) {
    return event(Itemization.Event.EventType.SPLIT, employee)
        .child_itemization_id_pair(Arrays.asList(first.idPair, second.idPair))
        .ticket_id(ticketId)
        .build();
  }

  /** A copy of the line with the event added to its history. */
  public static CartItem itemWithEvent(CartItem item, Itemization.Event event) {
    return item.buildUpon().addEvent(event).build();
  }

  private static Itemization.Event.Builder event(Itemization.Event.EventType type, Employee employee) {
    return new Itemization.Event.Builder()
        .event_id_pair(new IdPair.Builder().client_id(UUID.randomUUID().toString()).build())
        .event_type(type)
        .created_at(ISO8601Dates.tryBuildISO8601Date(new Date()))
        .creator_details(employee == null ? null : new CreatorDetails.Builder().employee(employee).build());
  }

  private ItemizationEvents() {
  }
}

package com.squareup.log.tickets;

import com.squareup.eventstream.v1.EventStream;
import com.squareup.eventstream.v1.EventStreamEvent;
import com.squareup.protos.client.bills.Cart.FeatureDetails.OpenTicket.PredefinedTicket;

/** A ticket made from a predefined ticket (a table, a tab name) was saved as a custom ticket. */
public class ConvertToCustomTicket extends EventStreamEvent {
  public final String old_predefined_ticket;
  public final String new_predefined_ticket;

  public ConvertToCustomTicket(PredefinedTicket oldPredefinedTicket,
      PredefinedTicket newPredefinedTicket) {
    super(EventStream.Name.ACTION, "Open Tickets: Convert To Custom Ticket");
    this.old_predefined_ticket = oldPredefinedTicket == null ? null : oldPredefinedTicket.toString();
    this.new_predefined_ticket = newPredefinedTicket == null ? null : newPredefinedTicket.toString();
  }
}

package com.squareup.tenderpayment.events;

import com.squareup.eventstream.v1.EventStream;
import com.squareup.eventstream.v1.EventStreamEvent;

/** An analytics event of the select-method and split tender screens; its public fields are its details. */
public class InvoiceTappedEvent extends EventStreamEvent {
  public final String order_id;

  public InvoiceTappedEvent(String order_id) {
    super(EventStream.Name.TAP, "Select Method: Invoice");
    this.order_id = order_id;
  }
}

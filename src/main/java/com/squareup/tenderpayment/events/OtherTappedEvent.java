package com.squareup.tenderpayment.events;

import com.squareup.eventstream.v1.EventStream;
import com.squareup.eventstream.v1.EventStreamEvent;

/** An analytics event of the select-method and split tender screens; its public fields are its details. */
public class OtherTappedEvent extends EventStreamEvent {
  public final String tender_name;
  public final String order_id;

  public OtherTappedEvent(String tender_name, String order_id) {
    super(EventStream.Name.TAP, "Select Method: Other Tender");
    this.tender_name = tender_name;
    this.order_id = order_id;
  }
}

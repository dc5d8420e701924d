package com.squareup.tenderpayment.events;

import com.squareup.eventstream.v1.EventStream;
import com.squareup.eventstream.v1.EventStreamEvent;

/** An analytics event of the select-method and split tender screens; its public fields are its details. */
public class SplitTenderTappedEvent extends EventStreamEvent {
  public SplitTenderTappedEvent() {
    super(EventStream.Name.TAP, "Select Method: Split Tender");
  }
}

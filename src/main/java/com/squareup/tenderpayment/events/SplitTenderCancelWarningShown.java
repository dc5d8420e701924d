package com.squareup.tenderpayment.events;

import com.squareup.eventstream.v1.EventStream;
import com.squareup.eventstream.v1.EventStreamEvent;

/** An analytics event of the select-method and split tender screens; its public fields are its details. */
public class SplitTenderCancelWarningShown extends EventStreamEvent {
  public SplitTenderCancelWarningShown() {
    super(EventStream.Name.VIEW, "Split Tender: Cancel Warning");
  }
}

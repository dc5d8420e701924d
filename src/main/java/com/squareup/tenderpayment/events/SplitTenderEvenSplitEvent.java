package com.squareup.tenderpayment.events;

import com.squareup.eventstream.v1.EventStream;
import com.squareup.eventstream.v1.EventStreamEvent;

/** An analytics event of the select-method and split tender screens; its public fields are its details. */
public class SplitTenderEvenSplitEvent extends EventStreamEvent {
  public final long number_of_splits;

  public SplitTenderEvenSplitEvent(long number_of_splits) {
    super(EventStream.Name.ACTION, "Split Tender: Even Split");
    this.number_of_splits = number_of_splits;
  }
}

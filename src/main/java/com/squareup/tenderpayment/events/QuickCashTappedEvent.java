package com.squareup.tenderpayment.events;

import com.squareup.eventstream.v1.EventStream;
import com.squareup.eventstream.v1.EventStreamEvent;
import com.squareup.protos.common.Money;

/** An analytics event of the select-method and split tender screens; its public fields are its details. */
public class QuickCashTappedEvent extends EventStreamEvent {
  public final String order_id;
  public final Money tendered_amount;

  public QuickCashTappedEvent(String order_id, Money tendered_amount) {
    super(EventStream.Name.TAP, "Select Method: Quick Cash");
    this.order_id = order_id;
    this.tendered_amount = tendered_amount;
  }
}

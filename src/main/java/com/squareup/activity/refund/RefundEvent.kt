package com.squareup.activity.refund

import com.squareup.eventstream.v1.EventStream
import com.squareup.eventstream.v1.EventStreamEvent

/** An analytics event of the refund flow: its stream name, value and optional detail. */
abstract class RefundEvent(
  name: EventStream.Name,
  value: String,
  detail: String?
) : EventStreamEvent(name, value, detail)

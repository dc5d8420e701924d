package com.squareup.activity.refund

import com.squareup.eventstream.v1.EventStream

/**
 * When the user has selected tenders for the refund.
 */
data class RefundSelectedTendersEvent(
  val tender_count: Int
) : RefundEvent(EventStream.Name.ACTION, "Refund Flow: Selected tenders", null)

package com.squareup.print

/** What a printout is. */
enum class PrintoutType {
  MERCHANT_AUTH_SLIP_COPY,
  ORDER_TICKET,
  ORDER_TICKET_STUB
}

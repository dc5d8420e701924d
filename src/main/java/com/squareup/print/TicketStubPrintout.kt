package com.squareup.print

import com.squareup.payment.OrderSnapshot

/**
 * An order ticket or ticket stub ([type] ORDER_TICKET or ORDER_TICKET_STUB) for the order as
 * it stood, headed by [orderDisplayName].
 */
class TicketStubPrintout(
  override val type: PrintoutType,
  val orderSnapshot: OrderSnapshot,
  val orderDisplayName: String?
) : Printout()

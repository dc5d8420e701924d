package com.squareup.print

import com.squareup.checkout.CartItem
import com.squareup.payment.OrderSnapshot
import com.squareup.tickets.OpenTicket

/** A void ticket: the items voided from [openTicket]'s order. */
class VoidTicketPrintout(
  override val type: PrintoutType,
  val orderSnapshot: OrderSnapshot,
  val openTicket: OpenTicket?,
  val voidedItems: List<CartItem>
) : Printout()

package com.squareup.orderentry

/** Reaches the order entry applet (the sales keypad and library) from other screens. */
interface OrderEntryAppletGateway {
  /** True when this host has an order entry applet. */
  fun hasOrderEntryApplet(): Boolean

  /** Opens the order entry applet. */
  fun activateApplet()
}

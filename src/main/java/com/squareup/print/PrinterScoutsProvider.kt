package com.squareup.print

/** The printer scouts an app runs; each looks for printers of one kind of connection. */
interface PrinterScoutsProvider {
  val availableScouts: List<PrinterScout>

  /** For an app that prints nothing: no scouts. */
  object NoPrinterScouts : PrinterScoutsProvider {
    override val availableScouts: List<PrinterScout> = emptyList()
  }
}

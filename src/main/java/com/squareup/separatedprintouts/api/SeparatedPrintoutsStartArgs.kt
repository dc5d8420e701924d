package com.squareup.separatedprintouts.api

/**
 * What the separated printouts (one printout per ticket or course) start with: the order's name,
 * the transaction's unique key, and whether the buyer's paper receipt is printed with them.
 */
data class SeparatedPrintoutsStartArgs(
  val orderName: String?,
  val transactionUniqueKey: String,
  val printPaperReceipt: Boolean
) {
  companion object {
    @JvmStatic
    fun withPaperReceipt(orderName: String?, transactionUniqueKey: String) =
      SeparatedPrintoutsStartArgs(orderName, transactionUniqueKey, printPaperReceipt = true)

    @JvmStatic
    fun noPaperReceipt(orderName: String?, transactionUniqueKey: String) =
      SeparatedPrintoutsStartArgs(orderName, transactionUniqueKey, printPaperReceipt = false)
  }
}

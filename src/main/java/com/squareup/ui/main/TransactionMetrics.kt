package com.squareup.ui.main

import com.squareup.container.ContainerTreeKey

/** Times each transaction, from its start to its end, and the screens it went through. */
interface TransactionMetrics {
  fun beginTransaction()

  /** Ends the transaction whose payment has [uniqueKey]. */
  fun endTransaction(uniqueKey: String)

  fun onScreenChange(screen: ContainerTreeKey?)
}

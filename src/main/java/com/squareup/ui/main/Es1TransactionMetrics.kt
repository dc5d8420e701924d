package com.squareup.ui.main

import com.squareup.container.ContainerTreeKey
import javax.inject.Inject
import shadow.timber.log.Timber

/**
 * [TransactionMetrics] kept in memory and written to the log: how long each transaction took and
 * which screens it showed, in order.
 */
class Es1TransactionMetrics @Inject constructor() : TransactionMetrics {
  private var startedAt: Long = -1L
  private val screens = mutableListOf<String>()

  val isInTransaction: Boolean get() = startedAt >= 0

  override fun beginTransaction() {
    startedAt = System.currentTimeMillis()
    screens.clear()
  }

  override fun endTransaction(uniqueKey: String) {
    if (!isInTransaction) return
    val took = System.currentTimeMillis() - startedAt
    Timber.d("Transaction %s took %d ms over screens %s", uniqueKey, took, screens)
    startedAt = -1L
    screens.clear()
  }

  override fun onScreenChange(screen: ContainerTreeKey?) {
    if (!isInTransaction || screen == null) return
    val name = screen.javaClass.simpleName
    if (screens.lastOrNull() != name) screens += name
  }
}

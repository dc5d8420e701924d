package com.squareup.payment.tender

import com.squareup.money.MoneyMath
import com.squareup.protos.common.Money

/**
 * Cash. The buyer may hand over more than the tender's total; the change is the difference. For
 * example 20.00 tendered for 13.50 gives 6.50 back; exact cash gives none.
 */
class CashTender(builder: Builder) : BaseTender(builder), BaseTender.ReturnsChange {

  override val tendered: Money = requireNotNull(builder.tendered) { "Cash needs the amount tendered." }

  override val change: Money
    get() {
      val difference = MoneyMath.subtract(tendered, total)
      return if (MoneyMath.isPositive(difference)) difference else MoneyMath.subtract(total, total)
    }

  class Builder(factory: TenderFactory, clientId: String?) : BaseTender.Builder(factory, clientId) {
    var tendered: Money? = null

    override fun build(): CashTender = CashTender(this)
  }
}

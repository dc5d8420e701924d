package com.squareup.ui.main

import com.squareup.badbus.BadBus
import com.squareup.container.ContainerTreeKey
import com.squareup.dagger.SingleInMainActivity
import com.squareup.payment.OrderEntryEvents.CartChanged
import com.squareup.payment.Transaction
import com.squareup.ui.buyer.InBuyerFlow
import com.squareup.ui.tender.RequiresPayment
import com.squareup.util.disposeOnExit
import com.squareup.util.isAnnotated
import io.reactivex.functions.BiFunction
import shadow.mortar.MortarScope
import javax.inject.Inject

/**
 * When the cart changes under a buyer-flow or [RequiresPayment] screen left on top, and the
 * transaction has neither a payment nor a receipt for its last one (the payment was dropped),
 * resets the history, as the container does for a traversal to such a screen.
 */
@SingleInMainActivity
class RealTopScreenChecker @Inject constructor(
  private val container: PosContainer,
  private val badBus: BadBus,
  private val transaction: Transaction
) : TopScreenChecker {
  override fun onEnterScope(scope: MortarScope) {
    badBus.events(CartChanged::class.java)
        .withLatestFrom(
            container.topOfTraversalCompleting(),
            BiFunction<CartChanged, ContainerTreeKey, ContainerTreeKey> { _, top -> top }
        )
        .filter { top ->
          (top.isInScopeOf(InBuyerFlow::class.java) || isAnnotated(top, RequiresPayment::class.java))
              && !transaction.hasPayment() && !transaction.hasReceiptForLastPayment()
        }
        .subscribe { container.resetHistory() }
        .disposeOnExit(scope)
  }

  override fun onExitScope() = Unit
}

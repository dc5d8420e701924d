/*
 * Combines the buyer flow's view factories into one composite, so a single factory covers the tip,
 * e-money, receipt and separated-printout screens plus two layouts bound inline. The composite is
 * built once from the injected factories, and each bound layout gets its coordinator from the
 * matching factory's create method.
 */
package com.squareup.ui.buyer.workflow

import com.squareup.checkoutflow.emoney.EmoneyScreenViewFactory
import com.squareup.checkoutflow.receipt.ReceiptScreenViewFactory
import com.squareup.container.spot.Spots
import com.squareup.sdk.reader.api.R
import com.squareup.separatedprintouts.api.SeparatedPrintoutsViewFactory
import com.squareup.status.Status
import com.squareup.status.StatusCoordinator
import com.squareup.ui.buyer.storeandforward.StoreAndForwardQuickEnable
import com.squareup.ui.buyer.storeandforward.StoreAndForwardQuickEnableCoordinator
import com.squareup.ui.buyer.tip.TipScreenViewFactory
import javax.inject.Inject
import shadow.com.squareup.workflow.AbstractViewFactory
import shadow.com.squareup.workflow.CompositeViewFactory
import shadow.com.squareup.workflow.ScreenHint

/**
 * The anonymous AbstractViewFactory has an empty body, so its only behavior is the two bindLayout
 * entries: store-and-forward quick enable with a BELOW spot hint, and status with a RIGHT spot
 * hint.
 */
class BuyerScopeViewFactory @Inject constructor(
  storeAndForwardQuickEnableFactory: StoreAndForwardQuickEnableCoordinator.Factory,
  statusFactory: StatusCoordinator.Factory,
  tipScreenViewFactory: TipScreenViewFactory,
  emoneyScreenViewFactory: EmoneyScreenViewFactory,
  receiptScreenViewFactory: ReceiptScreenViewFactory,
  separatedPrintoutsViewFactory: SeparatedPrintoutsViewFactory
) : CompositeViewFactory(
  tipScreenViewFactory,
  emoneyScreenViewFactory,
  receiptScreenViewFactory,
  separatedPrintoutsViewFactory,
  object : AbstractViewFactory(
    bindLayout(
        key = StoreAndForwardQuickEnable.KEY,
        layoutId = R.layout.store_and_forward_quick_enable_view,
        hint = ScreenHint(spot = Spots.BELOW),
        coordinatorForScreens = storeAndForwardQuickEnableFactory::create
    ),
    bindLayout(
        key = Status.KEY,
        layoutId = R.layout.status_view,
        hint = ScreenHint(spot = Spots.RIGHT),
        coordinatorForScreens = statusFactory::create
    )
  ) { }
)

package com.squareup.ui.buyer.tip

import com.squareup.sdk.reader.api.R
import com.squareup.ui.buyer.BuyerSpots
import shadow.com.squareup.workflow.AbstractViewFactory
import shadow.com.squareup.workflow.ScreenHint
import javax.inject.Inject

/**
 * Binds both tip screens to the buyer's right-hand spot. Only the quick-tip layout hides the
 * status bar; the custom-amount input keeps it.
 */
class RealTipScreenViewFactory @Inject constructor(
  tipFactory: TipCoordinator.Factory,
  tipInputFactory: TipInputCoordinator.Factory
) : AbstractViewFactory(
    AbstractViewFactory.bindLayout(
        TipScreen.KEY,
        R.layout.tip_view,
        ScreenHint(spot = BuyerSpots.BUYER_RIGHT, hideStatusBar = true),
        coordinatorFactory = tipFactory::create
    ),

    AbstractViewFactory.bindLayout(
        TipInputScreen.KEY,
        R.layout.buyer_input_view,
        ScreenHint(spot = BuyerSpots.BUYER_RIGHT),
        coordinatorFactory = tipInputFactory::create
    )
),
  TipScreenViewFactory

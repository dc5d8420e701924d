/*
 * Binds each tip screen key to its layout and coordinator, and places both in the right-hand buyer
 * spot. The quick-tip screen also hides the status bar, while the tip input screen keeps it.
 */
package com.squareup.ui.buyer.tip

import com.squareup.sdk.reader.api.R
import com.squareup.ui.buyer.BuyerSpots
import shadow.com.squareup.workflow.AbstractViewFactory
import shadow.com.squareup.workflow.ScreenHint
import javax.inject.Inject
import shadow.com.squareup.workflow.legacy.Screen

/**
 * Takes both coordinator factories by injection, and each binding casts its typed screen stream to
 * Screen<*, *> before creating a coordinator.
 */
class RealTipScreenViewFactory @Inject constructor(
  tipFactory: TipCoordinator.Factory,
  tipInputFactory: TipInputCoordinator.Factory
) : AbstractViewFactory(
    AbstractViewFactory.bindLayout(
        TipScreen.KEY,
        R.layout.tip_view,
        ScreenHint(spot = BuyerSpots.BUYER_RIGHT, hideStatusBar = true),
        // The coordinator factories take the untyped screen stream.
        coordinatorForScreens = { tipFactory.create(it.map<Screen<*, *>> { screen -> screen }) }
    ),

    AbstractViewFactory.bindLayout(
        TipInputScreen.KEY,
        R.layout.buyer_input_view,
        ScreenHint(spot = BuyerSpots.BUYER_RIGHT),
        coordinatorForScreens = { tipInputFactory.create(it.map<Screen<*, *>> { screen -> screen }) }
    )
),
  TipScreenViewFactory

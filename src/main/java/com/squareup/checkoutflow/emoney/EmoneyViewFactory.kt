/*
 * Binds the two e-money screens to their layouts and coordinators so the container can render
 * them. Brand selection shows in the right spot. Payment processing shows in the buyer-facing
 * right spot and hides the master pane. Each binder passes its screen stream, typed as Screen<*,
 * *>, to the matching coordinator factory.
 */
package com.squareup.checkoutflow.emoney

import com.squareup.checkoutflow.emoney.brandselection.EmoneyBrandSelectionCoordinator
import com.squareup.checkoutflow.emoney.brandselection.EmoneyBrandSelectionScreenData
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingCoordinator
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingScreen
import com.squareup.container.spot.Spots
import com.squareup.sdk.reader.api.R
import com.squareup.ui.buyer.BuyerSpots
import javax.inject.Inject
import shadow.com.squareup.workflow.AbstractViewFactory
import shadow.com.squareup.workflow.ScreenHint
import shadow.com.squareup.workflow.legacy.Screen

class EmoneyViewFactory @Inject constructor(
  emoneyBrandSelectionFactory: EmoneyBrandSelectionCoordinator.Factory,
  emoneyPaymentProcessingFactory: EmoneyPaymentProcessingCoordinator.Factory
) : AbstractViewFactory(
    bindLayout(
        key = EmoneyBrandSelectionScreenData.KEY,
        layoutId = R.layout.emoney_brand_selection,
        hint = ScreenHint(spot = Spots.RIGHT)
    ) { manager ->
      emoneyBrandSelectionFactory.create(manager.map<Screen<*, *>> { it })
    },
    bindLayout(
        key = EmoneyPaymentProcessingScreen.KEY,
        layoutId = R.layout.emoney_payment_validation,
        hint = ScreenHint(spot = BuyerSpots.BUYER_RIGHT, hideMaster = true)
    ) { manager ->
      emoneyPaymentProcessingFactory.create(manager.map<Screen<*, *>> { it })
    }
), EmoneyScreenViewFactory

/*
 * Tells the workflow how to show each receipt screen. The selection, input and complete screens
 * each get a layout and a coordinator, and all three are placed in the buyer-right spot. The error
 * screen gets a dialog instead. Each binding lambda maps the value it receives so every screen is
 * widened to Screen<*, *>, then passes the result to the matching factory's create method.
 */
package com.squareup.checkoutflow.receipt

import com.squareup.checkoutflow.receipt.receiptcomplete.ReceiptCompleteCoordinator
import com.squareup.checkoutflow.receipt.receiptcomplete.ReceiptCompleteScreen
import com.squareup.checkoutflow.receipt.receipterrordialog.ReceiptErrorDialogFactory
import com.squareup.checkoutflow.receipt.receipterrordialog.ReceiptErrorDialogScreen
import com.squareup.checkoutflow.receipt.receiptinput.ReceiptInputCoordinator
import com.squareup.checkoutflow.receipt.receiptinput.ReceiptInputScreen
import com.squareup.checkoutflow.receipt.receiptselection.ReceiptSelectionCoordinator
import com.squareup.checkoutflow.receipt.receiptselection.ReceiptSelectionScreen
import com.squareup.sdk.reader.api.R
import com.squareup.ui.buyer.BuyerSpots
import javax.inject.Inject
import shadow.com.squareup.workflow.AbstractViewFactory
import shadow.com.squareup.workflow.ScreenHint
import shadow.com.squareup.workflow.legacy.Screen

/**
 * The only body is the superclass call that carries the four bindings, so lookup by screen key is
 * left to AbstractViewFactory. Implementing ReceiptScreenViewFactory lets this class be supplied
 * wherever that type is required.
 */
class RealReceiptScreenViewFactory @Inject constructor(
  receiptSelectionFactory: ReceiptSelectionCoordinator.Factory,
  receiptInputFactory: ReceiptInputCoordinator.Factory,
  receiptCompleteFactory: ReceiptCompleteCoordinator.Factory,
  receiptErrorDialogFactoryFactory: ReceiptErrorDialogFactory.Factory
) : AbstractViewFactory(
    AbstractViewFactory.bindLayout(
        ReceiptSelectionScreen.KEY,
        R.layout.receipt_selection_view,
        hint = ScreenHint(spot = BuyerSpots.BUYER_RIGHT),
        coordinatorForScreens = { receiptSelectionFactory.create(it.map<Screen<*, *>> { screen -> screen }) }
    ),
    AbstractViewFactory.bindLayout(
        ReceiptInputScreen.KEY,
        R.layout.buyer_input_view,
        hint = ScreenHint(spot = BuyerSpots.BUYER_RIGHT),
        coordinatorForScreens = { receiptInputFactory.create(it.map<Screen<*, *>> { screen -> screen }) }
    ),
    AbstractViewFactory.bindLayout(
        ReceiptCompleteScreen.KEY,
        R.layout.receipt_complete_view,
        hint = ScreenHint(spot = BuyerSpots.BUYER_RIGHT),
        coordinatorForScreens = { receiptCompleteFactory.create(it.map<Screen<*, *>> { screen -> screen }) }
    ),
    AbstractViewFactory.bindDialog(
        ReceiptErrorDialogScreen.KEY,
        { receiptErrorDialogFactoryFactory.create(it.map<Screen<*, *>> { screen -> screen }) }
    )
), ReceiptScreenViewFactory

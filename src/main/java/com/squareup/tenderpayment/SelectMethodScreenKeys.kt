package com.squareup.tenderpayment

import com.squareup.cancelsplit.CancelSplitTenderPaymentDialog
import com.squareup.cancelsplit.CancelSplitTenderTransactionDialog
import shadow.com.squareup.workflow.legacy.Screen

/**
 * The select method screen's keys. There is a primary (the main tenders) and a secondary (more
 * tenders) screen; within a payment each split gets keys of its own (value "PRIMARY-2" for the
 * second split), so that going from one split to the next is a new screen.
 */
object SelectMethodScreenKeys {
  private const val TYPE = "SelectMethod"
  private const val PRIMARY_VALUE = "PRIMARY"
  private const val SECONDARY_VALUE = "SECONDARY"

  @JvmField val PRIMARY = Screen.Key<SelectMethod.ScreenData, SelectMethod.Event>(TYPE, PRIMARY_VALUE)
  @JvmField val SECONDARY =
    Screen.Key<SelectMethod.ScreenData, SelectMethod.Event>(TYPE, SECONDARY_VALUE)

  @JvmStatic
  fun primaryScreenKey(splitNumber: Int): Screen.Key<SelectMethod.ScreenData, SelectMethod.Event> =
    Screen.Key(TYPE, "$PRIMARY_VALUE-$splitNumber")

  @JvmStatic
  fun secondaryScreenKey(splitNumber: Int): Screen.Key<SelectMethod.ScreenData, SelectMethod.Event> =
    Screen.Key(TYPE, "$SECONDARY_VALUE-$splitNumber")

  @JvmStatic
  fun isPrimaryScreenKey(key: Screen.Key<*, *>): Boolean = PRIMARY.castOrNull(key) != null

  @JvmStatic
  fun isSecondaryScreenKey(key: Screen.Key<*, *>): Boolean = SECONDARY.castOrNull(key) != null

  /** A primary or secondary select method screen, of any split. */
  @JvmStatic
  fun matchesSelectMethodScreenKey(key: Screen.Key<*, *>): Boolean =
    isPrimaryScreenKey(key) || isSecondaryScreenKey(key)

  /** The select method screens and the dialogs and cards the select method workflow shows. */
  @JvmStatic
  fun isInSelectMethodWorkflow(key: Screen.Key<*, *>): Boolean =
    matchesSelectMethodScreenKey(key) || key in setOf(
        SplitTenderAmount.KEY,
        SplitTenderCustomEvenSplit.KEY,
        ConfirmChargeCardOnFileDialog.KEY,
        ConfirmCollectCashDialog.KEY,
        SellerCashReceived.KEY,
        SplitTenderWarningDialog.KEY,
        CancelSplitTenderPaymentDialog.KEY,
        CancelSplitTenderTransactionDialog.KEY
    )
}

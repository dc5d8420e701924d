package com.squareup.ui.main

import com.squareup.cardreader.CardReaderInfo

/** Starts payments from a card dipped or tapped while no tender screen asked for one. */
interface SmartPaymentFlowStarter {
  /** A card dipped when a single tender can be taken without pressing charge. */
  fun getSingleTenderDipWithoutChargeButtonResult(): SmartPaymentResult

  /** A tap that goes on with the contactless tender, possibly after an earlier error. */
  fun getContinueContactlessTenderMaybeAfterErrorResult(
    cardReaderInfo: CardReaderInfo,
    authorizationData: ByteArray
  ): SmartPaymentResult

  fun navigateForSmartPaymentResult(result: SmartPaymentResult)
}

/*
 * Outputs of the starter workflow: Miryo progress events, network or card reader failures, and a
 * completed result wrapping the card reader's TmnTransactionResult.
 */
package com.squareup.tmn

import com.squareup.cardreader.lcr.TmnTransactionResult

sealed class TmnOutput {
  sealed class MiryoOutput : TmnOutput() {
    object WaitingForAnyCardReaderMiryo : MiryoOutput()
    object StartingMiryo : MiryoOutput()
  }
  sealed class Failed: TmnOutput() {
    data class NetworkError(val errorMessage: String): Failed()
    object CardReaderError: Failed()
  }
  data class Completed(val tmnTransactionResult: TmnTransactionResult): TmnOutput()
}

package com.squareup.tmn

import com.squareup.cardreader.lcr.TmnTransactionResult

/**
 * The result of a TMN transaction is either Completed or one of the Failed subtypes, so a when
 * over it can be exhaustive.
 */
sealed class TmnTransactionOutput {

  data class Completed(val tmnTransactionResult: TmnTransactionResult) : TmnTransactionOutput()

  /**
   * Failed cases are divided into two types:
   * 1) a card reader failure ([CardReaderError]).
   *
   * 2) a network failure ([NetworkError]).
   */
  sealed class Failed(open val isAfterWriteNotify: Boolean) : TmnTransactionOutput() {

    data class NetworkError(
      override val isAfterWriteNotify: Boolean,
      val errorMessage: String
    ) : Failed(isAfterWriteNotify)

    data class CardReaderError(
      override val isAfterWriteNotify: Boolean
    ) : Failed(isAfterWriteNotify)
  }
}

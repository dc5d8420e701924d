package com.squareup.buyercheckout

import com.squareup.payment.Transaction
import com.squareup.sdk.reader.api.R
import io.reactivex.Observable
import javax.inject.Inject

/**
 * The transaction type the payment prompt names for the buyer, as a string resource, or
 * [NO_TRANSACTION_TYPE]. A plain sale needs no label; a transaction that returns items does, so
 * the buyer knows money may come back to the card.
 */
class TransactionTypeDisplay @Inject constructor(
  private val transaction: Transaction
) {
  fun displayText(): Observable<Int> = Observable.fromCallable {
    if (transaction.hasReturn()) R.string.buyer_transaction_type_exchange else NO_TRANSACTION_TYPE
  }

  companion object {
    const val NO_TRANSACTION_TYPE = -1
  }
}

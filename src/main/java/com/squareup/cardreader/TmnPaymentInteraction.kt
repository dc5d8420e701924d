/*
 * Describes one reader request of a given TMN request type, carrying brand id, transaction id and
 * authorized amount, with the amount also going to the PaymentInteraction base. Each factory fixes
 * only the request type and passes the other three values through unchanged.
 */
package com.squareup.cardreader

import com.squareup.cardreader.lcr.CrsTmnBrandId
import com.squareup.cardreader.lcr.CrsTmnRequestType

data class TmnPaymentInteraction(
  val requestType: CrsTmnRequestType,
  val brandId: CrsTmnBrandId,
  val transactionId: String,
  override val amountAuthorized: Long
) : PaymentInteraction(amountAuthorized) {

  companion object {
    fun startPayment(
      brandId: CrsTmnBrandId,
      translationId: String,
      amountAuthorized: Long
    ): TmnPaymentInteraction {
      return TmnPaymentInteraction(CrsTmnRequestType.TMN_REQUEST_TRANSACTION, brandId,
          translationId, amountAuthorized)
    }

    fun startRefund(
      brandId: CrsTmnBrandId,
      translationId: String,
      amountAuthorized: Long
    ): TmnPaymentInteraction {
      // A refund is sent as a cancellation request.
      return TmnPaymentInteraction(CrsTmnRequestType.TMN_REQUEST_CANCELLATION, brandId,
          translationId, amountAuthorized)
    }

    fun startCheckBalance(
      brandId: CrsTmnBrandId,
      translationId: String,
      amountAuthorized: Long
    ): TmnPaymentInteraction {
      // The balance check uses the check-history request type and still takes an amount, which is
      // passed through as given.
      return TmnPaymentInteraction(CrsTmnRequestType.TMN_REQUEST_CHECK_HISTORY, brandId,
          translationId, amountAuthorized)
    }

    fun startOnlineTest(
      brandId: CrsTmnBrandId,
      translationId: String,
      amountAuthorized: Long
    ): TmnPaymentInteraction {
      return TmnPaymentInteraction(CrsTmnRequestType.TMN_REQUEST_ONLINE_TEST, brandId,
          translationId, amountAuthorized)
    }
  }
}

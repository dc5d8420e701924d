/*
 * Turns a reader TMN message into localized text for the user. Messages that only report progress,
 * waiting, cancellation or an outcome get null, meaning no error text is shown. Every error
 * condition maps to its own string resource.
 */
package com.squareup.checkoutflow.emoney.paymentprocessing

import com.squareup.cardreader.lcr.CrsTmnMessage
import com.squareup.sdk.reader.api.R
import com.squareup.util.Res
import javax.inject.Inject

/**
 * Provides error messages to display for e-money reader messages.
 */
class EmoneyDisplayRequestTextHelper @Inject constructor(private val res: Res) {
  fun getErrorMessageForTmnMessage(tmnMessage: CrsTmnMessage): String? {
    return when (tmnMessage) {
      // For these progress, retry, result and generic-error messages there is nothing to show, so
      // the caller receives null.
      CrsTmnMessage.TMN_MSG_WAITING,
      CrsTmnMessage.TMN_MSG_CANCEL,
      CrsTmnMessage.TMN_MSG_COMMON_ERROR,
      CrsTmnMessage.TMN_MSG_RETAP_WAITING,
      CrsTmnMessage.TMN_MSG_ONLINE_PROCESSING,
      CrsTmnMessage.TMN_MSG_POLLING_TIMEOUT,
      CrsTmnMessage.TMN_MSG_MIRYO_RESULT_SUCCESS,
      CrsTmnMessage.TMN_MSG_MIRYO_RESULT_FAILURE,
      CrsTmnMessage.TMN_MSG_MIRYO_RESULT_UNKNOWN,
      CrsTmnMessage.TMN_MSG_UNKNOWN_ERROR,
      CrsTmnMessage.TMN_MSG_PROCESSING_TRANSACTION,
      CrsTmnMessage.TMN_MSG_COMPLETE_NORMAL_SETTLE,
      CrsTmnMessage.TMN_MSG_COMPLETE_NORMAL_CHECK_BAL -> null
      // With no else branch, this when must list every CrsTmnMessage value, so adding a value to
      // that type forces a decision here.
      CrsTmnMessage.TMN_MSG_INSUFFICIENT_BALANCE ->
        res.getString(R.string.emoney_tmn_msg_insufficient_balance)
      CrsTmnMessage.TMN_MSG_SEVERAL_SUICA_CARD ->
        res.getString(R.string.emoney_tmn_msg_several_suica_card)
      CrsTmnMessage.TMN_MSG_READ_ERROR -> res.getString(R.string.emoney_tmn_msg_read_error)
      CrsTmnMessage.TMN_MSG_WRITE_ERROR -> res.getString(R.string.emoney_tmn_msg_write_error)
      CrsTmnMessage.TMN_MSG_INVALID_CARD -> res.getString(R.string.emoney_tmn_msg_invalid_card)
      CrsTmnMessage.TMN_MSG_DIFFERENT_CARD -> res.getString(R.string.emoney_tmn_msg_different_card)
      CrsTmnMessage.TMN_MSG_EXCEEDED_LIMIT_AMOUNT ->
        res.getString(R.string.emoney_tmn_msg_exceeded_limit_amount)
      CrsTmnMessage.TMN_MSG_EXPIRED_CARD -> res.getString(R.string.emoney_tmn_msg_expired_card)
      CrsTmnMessage.TMN_MSG_LOCKED_MOBILE_SERVICE ->
        res.getString(R.string.emoney_tmn_msg_locked_mobile_service)
    }
  }
}

/*
 * Turns each way storing a card can fail into the error result that StoreCardActivityCallback
 * receives. Each constant pairs a public StoreCustomerCardErrorCode with a string resource and a
 * fixed debug code. toResultError resolves the message through Res and wraps it in an error Result
 * whose success type is Card.
 */
package com.squareup.sdk.reader.crm;

import com.squareup.sdk.reader.api.R;
import com.squareup.sdk.reader.checkout.Card;
import com.squareup.sdk.reader.core.Result;
import com.squareup.sdk.reader.core.ResultError;
import com.squareup.util.Res;

/** The ways storing a card can fail, each with its error code and message. */
public enum StoreCardErrorResult {
  /**
   * Calling from the wrong thread falls under the broad USAGE_ERROR code, so the debug code is
   * what separates this case from other usage errors.
   */
  NOT_ON_MAIN_THREAD(StoreCustomerCardErrorCode.USAGE_ERROR, R.string.sdk_error_not_on_main_thread,
      "store_card_not_on_main_thread"),
  INVALID_CUSTOMER_ID(StoreCustomerCardErrorCode.INVALID_CUSTOMER_ID,
      R.string.sdk_error_invalid_customer_id, "store_card_invalid_customer_id"),
  CANCELED(StoreCustomerCardErrorCode.CANCELED, R.string.sdk_error_canceled, "store_card_canceled"),
  NO_NETWORK(StoreCustomerCardErrorCode.NO_NETWORK, R.string.sdk_error_no_network,
      "store_card_no_network");

  private final StoreCustomerCardErrorCode code;
  private final int messageId;
  private final String debugCode;

  StoreCardErrorResult(StoreCustomerCardErrorCode code, int messageId, String debugCode) {
    this.code = code;
    this.messageId = messageId;
    this.debugCode = debugCode;
  }

  /**
   * The message is looked up on each call rather than stored. The same localized string fills both
   * the second and the fourth ResultError argument.
   */
  public Result<Card, ResultError<StoreCustomerCardErrorCode>> toResultError(Res res) {
    String message = res.getString(messageId);
    return Result.errorResult(new ResultError<>(code, message, debugCode, message));
  }
}

package com.squareup.sdk.reader.core;

import com.squareup.sdk.reader.api.R;
import com.squareup.sdk.reader.checkout.Card;
import com.squareup.sdk.reader.checkout.CheckoutErrorCode;
import com.squareup.sdk.reader.checkout.CheckoutResult;
import com.squareup.sdk.reader.crm.StoreCustomerCardErrorCode;
import com.squareup.sdk.reader.hardware.ReaderSettingsErrorCode;
import com.squareup.util.Res;

/**
 * Why ResultFragmentManager did not start a requested activity. Each reason becomes the error
 * result of the operation that asked: not being authorized keeps its own code, the others are
 * usage errors.
 */
public enum ActivityStartCancelReason {
  /** The context given to the start call is not (and does not wrap) an Activity. */
  NOT_AN_ACTIVITY(R.string.sdk_error_not_an_activity, "not_an_activity"),
  /** The activity is finishing or has saved its state, so no fragment can be added. */
  ACTIVITY_NOT_ACTIVE(R.string.sdk_error_activity_not_active, "activity_not_active"),
  /** Another SDK activity was started and has not returned yet. */
  ANOTHER_ACTIVITY_IN_PROGRESS(R.string.sdk_error_activity_in_progress, "activity_in_progress"),
  /** Reader SDK is not authorized on this device. */
  NOT_AUTHORIZED(R.string.sdk_error_not_authorized, "not_authorized");

  private final int messageId;
  private final String debugCode;

  ActivityStartCancelReason(int messageId, String debugCode) {
    this.messageId = messageId;
    this.debugCode = debugCode;
  }

  public Result<Void, ResultError<ReaderSettingsErrorCode>> toReaderSettingsResultError(Res res) {
    ReaderSettingsErrorCode code = this == NOT_AUTHORIZED ? ReaderSettingsErrorCode.SDK_NOT_AUTHORIZED
        : ReaderSettingsErrorCode.USAGE_ERROR;
    return Result.errorResult(error(code, res));
  }

  public Result<Card, ResultError<StoreCustomerCardErrorCode>> toStoreCardResultError(Res res) {
    StoreCustomerCardErrorCode code = this == NOT_AUTHORIZED
        ? StoreCustomerCardErrorCode.SDK_NOT_AUTHORIZED : StoreCustomerCardErrorCode.USAGE_ERROR;
    return Result.errorResult(error(code, res));
  }

  public Result<CheckoutResult, ResultError<CheckoutErrorCode>> toCheckoutResultError(Res res) {
    CheckoutErrorCode code = this == NOT_AUTHORIZED ? CheckoutErrorCode.SDK_NOT_AUTHORIZED
        : CheckoutErrorCode.USAGE_ERROR;
    return Result.errorResult(error(code, res));
  }

  private <C extends Enum<C>> ResultError<C> error(C code, Res res) {
    String message = res.getString(messageId);
    return new ResultError<>(code, message, debugCode, message);
  }
}

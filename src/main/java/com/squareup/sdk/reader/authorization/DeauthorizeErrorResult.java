/*
 * Turns each deauthorize failure into an error Result from a string resource id and a debug code;
 * the code itself is fixed at USAGE_ERROR inside toResultError.
 */
package com.squareup.sdk.reader.authorization;

import com.squareup.sdk.reader.api.R;
import com.squareup.sdk.reader.core.Result;
import com.squareup.sdk.reader.core.ResultError;
import com.squareup.util.Res;

/** The ways a deauthorize call can fail; all are usage errors. */
public enum DeauthorizeErrorResult {
  NOT_ON_MAIN_THREAD(R.string.sdk_error_not_on_main_thread, "deauthorize_not_on_main_thread"),
  AUTHORIZE_IN_PROGRESS(R.string.sdk_error_authorize_in_progress,
      "deauthorize_authorize_in_progress"),
  /**
   * Uses the message resource of the cannot-deauthorize dialog rather than an sdk_error string.
   */
  PENDING_UPLOADS(R.string.cannot_deauthorize_dialog_message, "deauthorize_pending_uploads");

  private final int messageId;
  private final String debugCode;

  DeauthorizeErrorResult(int messageId, String debugCode) {
    this.messageId = messageId;
    this.debugCode = debugCode;
  }

  /**
   * The value type is Void because a successful deauthorize carries nothing; the message fills
   * both message slots.
   */
  public Result<Void, ResultError<DeauthorizeErrorCode>> toResultError(Res res) {
    String message = res.getString(messageId);
    return Result.errorResult(
        new ResultError<>(DeauthorizeErrorCode.USAGE_ERROR, message, debugCode, message));
  }
}

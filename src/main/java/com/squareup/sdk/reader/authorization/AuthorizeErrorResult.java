/*
 * Turns each authorize failure into an error Result. Each constant carries an AuthorizeErrorCode,
 * a string resource id and a fixed debug code. toResultError resolves the message through Res when
 * it is called. ReaderSdkAuthenticator picks the constant that matches the check that failed.
 */
package com.squareup.sdk.reader.authorization;

import com.squareup.sdk.reader.api.R;
import com.squareup.sdk.reader.core.Result;
import com.squareup.sdk.reader.core.ResultError;
import com.squareup.util.Res;

/** The ways an authorize call can fail, each with its error code and message. */
public enum AuthorizeErrorResult {
  /**
   * The first four constants share USAGE_ERROR, so among them only the debug code and message
   * differ; NO_NETWORK has its own code.
   */
  NOT_ON_MAIN_THREAD(AuthorizeErrorCode.USAGE_ERROR, R.string.sdk_error_not_on_main_thread,
      "authorize_not_on_main_thread"),
  AUTHORIZATION_IN_PROGRESS(AuthorizeErrorCode.USAGE_ERROR,
      R.string.sdk_error_authorize_in_progress, "authorize_already_in_progress"),
  ALREADY_AUTHORIZED(AuthorizeErrorCode.USAGE_ERROR, R.string.sdk_error_already_authorized,
      "authorize_already_authorized"),
  INVALID_AUTHORIZATION_CODE(AuthorizeErrorCode.USAGE_ERROR,
      R.string.sdk_error_invalid_authorization_code, "authorize_invalid_code"),
  NO_NETWORK(AuthorizeErrorCode.NO_NETWORK, R.string.sdk_error_no_network, "authorize_no_network");

  private final AuthorizeErrorCode code;
  private final int messageId;
  private final String debugCode;

  AuthorizeErrorResult(AuthorizeErrorCode code, int messageId, String debugCode) {
    this.code = code;
    this.messageId = messageId;
    this.debugCode = debugCode;
  }

  /**
   * The resolved message fills both string slots of ResultError after the debug code, and the
   * Location value type lets the result go straight to an authorize callback.
   */
  public Result<Location, ResultError<AuthorizeErrorCode>> toResultError(Res res) {
    String message = res.getString(messageId);
    return Result.errorResult(new ResultError<>(code, message, debugCode, message));
  }
}

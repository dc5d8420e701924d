/*
 * Turns each reader-settings failure into the error Result that ReaderSettingsActivityCallback
 * receives. Each constant pairs a public ReaderSettingsErrorCode with a string resource and a
 * debug code, and toResultError resolves the string through Res.
 */
package com.squareup.sdk.reader.hardware;

import com.squareup.sdk.reader.api.R;
import com.squareup.sdk.reader.core.Result;
import com.squareup.sdk.reader.core.ResultError;
import com.squareup.util.Res;

/** The ways showing the reader settings can fail. */
public enum ReaderSettingsErrorResult {
  NOT_ON_MAIN_THREAD(ReaderSettingsErrorCode.USAGE_ERROR, R.string.sdk_error_not_on_main_thread,
      "reader_settings_not_on_main_thread"),
  NOT_AUTHORIZED(ReaderSettingsErrorCode.SDK_NOT_AUTHORIZED, R.string.sdk_error_not_authorized,
      "reader_settings_not_authorized");

  private final ReaderSettingsErrorCode code;
  private final int messageId;
  private final String debugCode;

  ReaderSettingsErrorResult(ReaderSettingsErrorCode code, int messageId, String debugCode) {
    this.code = code;
    this.messageId = messageId;
    this.debugCode = debugCode;
  }

  /**
   * The success type is Void to match the callback. The localized message is looked up on each
   * call and passed twice, as the second and fourth arguments.
   */
  public Result<Void, ResultError<ReaderSettingsErrorCode>> toResultError(Res res) {
    String message = res.getString(messageId);
    return Result.errorResult(new ResultError<>(code, message, debugCode, message));
  }
}

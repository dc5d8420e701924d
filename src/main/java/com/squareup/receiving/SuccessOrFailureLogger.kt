package com.squareup.receiving

import com.squareup.receiving.StandardReceiver.SuccessOrFailure
import shadow.timber.log.Timber

/** Logs failed calls whose failure the user is not shown. */
object SuccessOrFailureLogger {
  /** Logs [successOrFailure] under [callName] if it is a failure; a success logs nothing. */
  @JvmStatic fun logFailure(
    successOrFailure: SuccessOrFailure<*>,
    callName: String
  ) {
    if (successOrFailure is SuccessOrFailure.ShowFailure) {
      Timber.w("%s failed: %s", callName, successOrFailure.received)
    }
  }
}

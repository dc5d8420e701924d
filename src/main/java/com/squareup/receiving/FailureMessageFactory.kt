package com.squareup.receiving

import androidx.annotation.StringRes
import com.squareup.receiving.FailureMessage.Parts
import com.squareup.receiving.StandardReceiver.SuccessOrFailure.ShowFailure
import com.squareup.sdk.reader.api.R
import com.squareup.util.Res
import javax.inject.Inject
import kotlin.experimental.ExperimentalTypeInference

/**
 * Turns a [ShowFailure] into the [FailureMessage] shown for it.
 *
 * A rejection, and a client error that carries a body, is described by the caller's parser.
 * A network error says so in its body. Whatever is still missing becomes the caller's default
 * title and the generic error text. The message is retryable when the failure is.
 */
class FailureMessageFactory @Inject constructor(
  private val res: Res
) {
  @OptIn(ExperimentalTypeInference::class)
  @OverloadResolutionByLambdaReturnType
  fun <T : Any> get(
    failure: ShowFailure<T>,
    @StringRes defaultTitleId: Int,
    parseResponse: (T) -> Parts
  ): FailureMessage {
    val parts = when (val received = failure.received) {
      is ReceivedResponse.Okay.Rejected -> parseResponse(received.response)
      is ReceivedResponse.Error.ClientError -> received.response?.let(parseResponse) ?: Parts()
      ReceivedResponse.Error.NetworkError -> Parts(body = res.getString(R.string.sdk_error_no_network))
      is ReceivedResponse.Error.ServerError,
      is ReceivedResponse.Error.SessionExpired,
      is ReceivedResponse.Okay.Accepted -> Parts()
    }
    return FailureMessage(
        title = parts.title.takeUnless { it.isNullOrBlank() } ?: res.getString(defaultTitleId),
        body = parts.body.takeUnless { it.isNullOrBlank() } ?: res.getString(R.string.error_default),
        retryable = failure.retryable
    )
  }

  /** As above, for answers that carry only a message: it becomes the body. */
  @OptIn(ExperimentalTypeInference::class)
  @OverloadResolutionByLambdaReturnType
  @JvmName("getWithBody")
  fun <T : Any> get(
    failure: ShowFailure<T>,
    @StringRes defaultTitleId: Int,
    getBody: (T) -> String?
  ): FailureMessage = get(failure, defaultTitleId) { response: T -> Parts(body = getBody(response)) }
}

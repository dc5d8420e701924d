package com.squareup.ui.login

import com.squareup.protos.register.api.EnrollTwoFactorResponse
import com.squareup.protos.register.api.LoginResponse
import com.squareup.protos.register.api.SelectUnitResponse
import com.squareup.protos.register.api.SendVerificationCodeTwoFactorResponse
import com.squareup.protos.register.api.UpgradeSessionTwoFactorResponse
import com.squareup.receiving.FailureMessage.Parts
import com.squareup.receiving.ReceivedResponse
import com.squareup.receiving.StandardReceiver.SuccessOrFailure
import com.squareup.sdk.reader.api.R
import com.squareup.util.Res

// How RealAuthenticationServiceEndpoint judges the login server's answers and turns them into
// AuthenticationCallResults. A failure's title and body come from the answer when it has them,
// else from the app's strings.

/** `ReceivedResponse.rejectIfNot(response, check)`: [response] made Rejected when it fails [isSuccessful]. */
internal fun <T : Any> ReceivedResponse.Companion.rejectIfNot(
  response: ReceivedResponse<T>,
  isSuccessful: (T) -> Boolean
): ReceivedResponse<T> = with(ReceivedResponse) { response.rejectIfNot(isSuccessful) }

/** A login is accepted when it hands out a session (two-factor logins get a temporary one). */
internal val loginRejectionCheck: (LoginResponse) -> Boolean = { !it.session_token.isNullOrBlank() }

internal val RealAuthenticationServiceEndpointDependencies.loginToCallResult:
    (ReceivedResponse<LoginResponse>) -> AuthenticationCallResult<LoginResponse>
  get() = { received -> received.toCallResult(res) { Parts(it.error_title, it.error_message) } }

/** Enrolling answers either the new method's details (QR key) or, once verified, a session. */
internal val RealAuthenticationServiceEndpointDependencies.enrollTwoFactorResultMapper:
    (ReceivedResponse<EnrollTwoFactorResponse>) -> AuthenticationCallResult<EnrollTwoFactorResponse>
  get() = { received ->
    ReceivedResponse.rejectIfNot(received) {
      !it.session_token.isNullOrBlank() || it.two_factor_details != null
    }.toCallResult(res)
  }

/**
 * A 4xx that carries a body is the server refusing to send a code (too many asked for, say): it
 * is shown as a rejection, which is not retried.
 */
internal val sendVerificationCodeResponseMapper:
    (ReceivedResponse<SendVerificationCodeTwoFactorResponse>) -> ReceivedResponse<SendVerificationCodeTwoFactorResponse> =
  { received ->
    val body = (received as? ReceivedResponse.Error.ClientError)?.response
    if (body != null) ReceivedResponse.Okay.Rejected(body) else received
  }

internal val RealAuthenticationServiceEndpointDependencies.sendVerificationCodeResultMapper:
    (ReceivedResponse<SendVerificationCodeTwoFactorResponse>) -> AuthenticationCallResult<SendVerificationCodeTwoFactorResponse>
  get() = { received -> received.toCallResult(res) }

/** A verified code upgrades the temporary session: the answer must carry the session. */
internal val RealAuthenticationServiceEndpointDependencies.upgradeSessionResultMapper:
    (ReceivedResponse<UpgradeSessionTwoFactorResponse>) -> AuthenticationCallResult<UpgradeSessionTwoFactorResponse>
  get() = { received ->
    ReceivedResponse.rejectIfNot(received) { !it.session_token.isNullOrBlank() }.toCallResult(res)
  }

/** What makes a successful answer good, and the strings to describe one that isn't. */
internal class ResultCheck<T : Any>(
  val res: Res,
  val isSuccessful: (T) -> Boolean
)

/** Choosing a unit answers that unit's session. */
internal val RealAuthenticationServiceEndpointDependencies.selectUnitResultCheck: ResultCheck<SelectUnitResponse>
  get() = ResultCheck(res) { !it.session_token.isNullOrBlank() }

internal fun <T : Any> SuccessOrFailure<T>.toAuthenticationCallResult(
  check: ResultCheck<T>
): AuthenticationCallResult<T> = when (this) {
  is SuccessOrFailure.HandleSuccess ->
    if (check.isSuccessful(response)) {
      AuthenticationCallResult.Success(response)
    } else {
      ReceivedResponse.Okay.Rejected(response).toCallResult(check.res)
    }
  is SuccessOrFailure.ShowFailure -> received.toCallResult(check.res)
}

/**
 * Accepted is a [AuthenticationCallResult.Success]; anything else a failure, described by
 * [parse] where the server sent a body, by the no-network text for a network error.
 */
internal fun <T : Any> ReceivedResponse<T>.toCallResult(
  res: Res,
  parse: (T) -> Parts = { Parts() }
): AuthenticationCallResult<T> {
  val parts = when (this) {
    is ReceivedResponse.Okay.Accepted -> return AuthenticationCallResult.Success(response)
    is ReceivedResponse.Okay.Rejected -> parse(response)
    is ReceivedResponse.Error.ClientError -> response?.let(parse) ?: Parts()
    ReceivedResponse.Error.NetworkError -> Parts(body = res.getString(R.string.sdk_error_no_network))
    is ReceivedResponse.Error.ServerError,
    is ReceivedResponse.Error.SessionExpired -> Parts()
  }
  return AuthenticationCallResult.Failure(
      title = parts.title.takeUnless { it.isNullOrBlank() } ?: res.getString(R.string.login_fail),
      body = parts.body.takeUnless { it.isNullOrBlank() } ?: res.getString(R.string.error_default)
  )
}

package com.squareup.receiving

/**
 * Visitor over the cases of a [ReceivedResponse], for Java callers that can't use `when`.
 * [ReceivedResponse.map] calls exactly one of these and returns its result.
 */
interface ReceivedMapper<in T : Any, out M : Any?> {
  /** [ReceivedResponse.Okay.Accepted]. */
  fun isAccepted(response: T): M

  /** [ReceivedResponse.Okay.Rejected]. */
  fun isRejected(response: T): M

  /** [ReceivedResponse.Error.NetworkError]. */
  fun isNetworkError(): M

  /** [ReceivedResponse.Error.ServerError], with its HTTP status. */
  fun isServerError(statusCode: Int): M

  /** [ReceivedResponse.Error.ClientError], with its error body if one could be read. */
  fun isClientError(response: T?, statusCode: Int): M

  /** [ReceivedResponse.Error.SessionExpired]; the body is not passed. */
  fun isSessionExpired(): M
}

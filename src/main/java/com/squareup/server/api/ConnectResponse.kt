/*
 * Wraps v2 Connect checkout responses and judges success by their error lists, for the list, ack
 * and cancel checkout responses.
 */
package com.squareup.server.api

import com.squareup.protos.connect.v2.AckCheckoutResponse
import com.squareup.protos.connect.v2.CancelCheckoutResponse
import com.squareup.protos.connect.v2.ListCheckoutsResponse
import com.squareup.server.StandardResponse
import kotlin.NotImplementedError

/**
 * Provides precise error results from the v2 API.
 */
class ConnectResponse<T>(
    factory: StandardResponse.Factory<T>
) : StandardResponse<T>(factory) {
  /**
   * A null errors list counts as empty, so it means success; an unlisted response type throws
   * NotImplementedError instead of returning false.
   */
  override fun isSuccessful(response: T) = when (response) {
    is ListCheckoutsResponse -> response.errors.orEmpty().isEmpty()
    is AckCheckoutResponse -> response.errors.orEmpty().isEmpty()
    is CancelCheckoutResponse -> response.errors.orEmpty().isEmpty()
    else -> throw NotImplementedError("Unknown ConnectResponse type: $response")
  }
}
